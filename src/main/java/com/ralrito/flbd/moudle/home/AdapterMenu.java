/*
 * Lays out each DictInfo as an item_comm cell showing its dictValue in tv_name, and registers
 * tv_name so that taps on it reach an item-child click listener.
 */
package com.ralrito.flbd.moudle.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrito.flbd.R;
import com.ralrito.flbd.comm.http.res.DictInfo;

import java.util.List;

public class AdapterMenu extends BaseQuickAdapter<DictInfo, BaseViewHolder> {
    public AdapterMenu(List<DictInfo> items) {
        super(R.layout.item_comm, items);
        addChildClickViewIds(R.id.tv_name);
    }

    @Override
    protected void convert(BaseViewHolder helper, DictInfo item) {

        helper.setText(R.id.tv_name, item.getDictValue());

    }
}
