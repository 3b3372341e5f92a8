/*
 * Adapter for ZX_list_res items in a layout the caller supplies. Because convert sets nothing,
 * every row keeps only its layout's static content.
 */
package com.ralrito.flbd.moudle.link.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrito.flbd.entity.ZX_list_res;

import java.util.List;

public class ZX_jiaocheng_adapter extends BaseQuickAdapter<ZX_list_res, BaseViewHolder> {

    public ZX_jiaocheng_adapter(int layoutResId, List<ZX_list_res> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZX_list_res item) {

    }

}
