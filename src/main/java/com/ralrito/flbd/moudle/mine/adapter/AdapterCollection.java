/*
 * Binds each MyCollectionEntity into the list_item_comm row layout and writes only its law title
 * into tv_name. Implementing LoadMoreModule gives the adapter a load-more footer, reached through
 * getLoadMoreModule(), as MyMsgFragment does for its lists.
 */
package com.ralrito.flbd.moudle.mine.adapter;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrito.flbd.R;
import com.ralrito.flbd.entity.MyCollectionEntity;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class AdapterCollection extends BaseQuickAdapter<MyCollectionEntity, BaseViewHolder> implements LoadMoreModule {
    public AdapterCollection(List<MyCollectionEntity> items) {
        super(R.layout.list_item_comm, items);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @SuppressLint("RecyclerView") @NotNull MyCollectionEntity item) {
        baseViewHolder.setText(R.id.tv_name, item.getLawTitle());
    }
}
