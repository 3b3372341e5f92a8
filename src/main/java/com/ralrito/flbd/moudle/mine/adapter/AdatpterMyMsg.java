/*
 * Renders message rows in the list_item_mymsg_del layout for MyMsgFragment, which pages data into
 * it and opens a detail screen when a row is tapped.
 */
package com.ralrito.flbd.moudle.mine.adapter;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrito.flbd.R;
import com.ralrito.flbd.entity.MsgEntity;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class AdatpterMyMsg extends BaseQuickAdapter<MsgEntity, BaseViewHolder> implements LoadMoreModule {
    public AdatpterMyMsg(List<MsgEntity> items) {
        super(R.layout.list_item_mymsg_del, items);
        // Makes tv_delete report through the item-child click listener that MyMsgFragment
        // registers.
        addChildClickViewIds(R.id.tv_delete);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @SuppressLint("RecyclerView") @NotNull MsgEntity item) {
        baseViewHolder.setText(R.id.tv_name, item.getUserName());
        // tv_content shows the forum name, not a message body.
        baseViewHolder.setText(R.id.tv_content, item.getForumName());
        baseViewHolder.setText(R.id.tv_time, item.getLastedittime());
    }

}
