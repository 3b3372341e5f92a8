/*
 * Binds each LawEntity to a list_item_comm row by writing its title into tv_name; LoadMoreModule
 * lets the owning screen add paged loading to this adapter.
 */
package com.ralrito.flbd.moudle.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrito.flbd.R;
import com.ralrito.flbd.entity.LawEntity;

import java.util.List;

public class AdapterInfoList extends BaseQuickAdapter<LawEntity, BaseViewHolder> implements LoadMoreModule {
    public AdapterInfoList(List<LawEntity> items) {
        super(R.layout.list_item_comm, items);
    }

    @Override
    protected void convert(BaseViewHolder helper, LawEntity item) {

        helper.setText(R.id.tv_name, item.getTitle());
    }
}
