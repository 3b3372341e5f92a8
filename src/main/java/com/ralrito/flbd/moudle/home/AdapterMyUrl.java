/*
 * Renders each MyUrlEntity as a list_item_myurl row, with its address name in tv_name and its law
 * name in tv_content; tv_name is the one view registered for item-child clicks.
 */
package com.ralrito.flbd.moudle.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrito.flbd.R;
import com.ralrito.flbd.entity.MyUrlEntity;

import java.util.List;

public class AdapterMyUrl extends BaseQuickAdapter<MyUrlEntity, BaseViewHolder> {
    public AdapterMyUrl(List<MyUrlEntity> items) {
        super(R.layout.list_item_myurl, items);
        addChildClickViewIds(R.id.tv_name);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyUrlEntity item) {

        helper.setText(R.id.tv_name, item.getAddressName());
        helper.setText(R.id.tv_content, item.getLawName());
    }
}
