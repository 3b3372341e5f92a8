/*
 * Adapter for HQ_Menu rows in a caller-given layout. It takes DraggableModule so its rows can be
 * dragged or swiped once that module is enabled, and convert binds no data.
 */
package com.ralrito.flbd.moudle.link.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrito.flbd.entity.HQ_Menu;

import java.util.List;

public class HQ_menuSlt_adpter extends BaseQuickAdapter<HQ_Menu, BaseViewHolder> implements DraggableModule {

    public HQ_menuSlt_adpter(int layoutResId, List<HQ_Menu> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HQ_Menu item) {

    }
}
