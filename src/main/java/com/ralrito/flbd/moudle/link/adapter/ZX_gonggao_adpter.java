/*
 * Adapter that fills item_zx_gonggao rows from AnliEntity, putting the title in tv_name and the
 * detail in tv_content. It takes LoadMoreModule, which supplies the footer that getLoadMoreModule
 * returns to paging code.
 */
package com.ralrito.flbd.moudle.link.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrito.flbd.R;
import com.ralrito.flbd.entity.AnliEntity;

import java.util.List;

public class ZX_gonggao_adpter extends BaseQuickAdapter<AnliEntity, BaseViewHolder> implements LoadMoreModule {

    public ZX_gonggao_adpter(List<AnliEntity> data) {
        super(R.layout.item_zx_gonggao, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnliEntity entity) {
        helper.setText(R.id.tv_name, entity.getTitle());
        helper.setText(R.id.tv_content, entity.getDetail());
    }

}
