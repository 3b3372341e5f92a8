/*
 * Renders the user's comments in the list_item_mycomment_del layout as author name, last edit time
 * and comment text, each set as plain text. MyMsgFragment fills it through setNewInstance and
 * addData and drives its load-more footer.
 */
package com.ralrito.flbd.moudle.mine.adapter;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrito.flbd.R;
import com.ralrito.flbd.entity.CommentEntity;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class AdapterMyComm extends BaseQuickAdapter<CommentEntity, BaseViewHolder> implements LoadMoreModule {
    public AdapterMyComm(List<CommentEntity> items) {
        super(R.layout.list_item_mycomment_del, items);
        // Only tv_delete is registered for child clicks; a tap elsewhere in a row counts as an
        // ordinary item click.
        addChildClickViewIds(R.id.tv_delete);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @SuppressLint("RecyclerView") @NotNull CommentEntity item) {
        baseViewHolder.setText(R.id.tv_name, item.getUserName());
        baseViewHolder.setText(R.id.tv_time, item.getLastedittime());
        baseViewHolder.setText(R.id.tv_content, item.getDetail());
    }
}
