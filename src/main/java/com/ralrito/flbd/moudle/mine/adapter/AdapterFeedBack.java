/*
 * Renders FeedBackEntity rows in the comm_list_item_del layout and shows the feedback detail text
 * in tv_name; LoadMoreModule adds load-more paging support.
 */
package com.ralrito.flbd.moudle.mine.adapter;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrito.flbd.R;
import com.ralrito.flbd.entity.FeedBackEntity;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class AdapterFeedBack extends BaseQuickAdapter<FeedBackEntity, BaseViewHolder> implements LoadMoreModule {
    public AdapterFeedBack(List<FeedBackEntity> items) {
        super(R.layout.comm_list_item_del, items);
        // Registers tv_name and tv_delete so taps on them go to the adapter's item-child click
        // listener rather than the whole-row listener.
        addChildClickViewIds(R.id.tv_name, R.id.tv_delete);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @SuppressLint("RecyclerView") @NotNull FeedBackEntity item) {
        baseViewHolder.setText(R.id.tv_name, item.getDetail());
    }

}
