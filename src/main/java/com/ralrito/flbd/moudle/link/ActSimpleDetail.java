/*
 * Shows the simple detail layout with a visible back arrow and a fixed title; it reads no extras.
 */
package com.ralrito.flbd.moudle.link;

import com.ralrito.flbd.R;
import com.ralrito.flbd.base.ActTitleBase;

/**
 * Plain titled detail screen.
 */
public class ActSimpleDetail extends ActTitleBase {
    @Override
    protected int getLayoutId() {
        return R.layout.act_simple_detail;
    }

    @Override
    protected void initUI() {
        super.initUI();
        setLeftVisible(true);
        setTitle("详情");
    }
}
