/*
 * Adapter for comment rows that writes each comment's user name, last-edit time and text into the
 * row layout. It implements LoadMoreModule so callers can attach a paging footer through
 * getLoadMoreModule.
 */
package com.ralrito.flbd.moudle.message;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrito.flbd.R;
import com.ralrito.flbd.entity.CommentEntity;

import java.util.List;

public class AdatperComms extends BaseQuickAdapter<CommentEntity, BaseViewHolder> implements LoadMoreModule {

    public AdatperComms(List<CommentEntity> data) {
        super(R.layout.list_item_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentEntity item) {
        helper.setText(R.id.tv_name, item.getUserName());
        helper.setText(R.id.tv_time, item.getLastedittime());
        helper.setText(R.id.tv_content, item.getDetail());
    }
}
