/*
 * Opens the personal-info screen with its title set and the left title-bar control visible; it
 * loads no data.
 */
package com.ralrito.flbd.moudle.mine;

import com.ralrito.flbd.R;
import com.ralrito.flbd.base.ActTitleBase;

public class ActUserInfo extends ActTitleBase {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initUI() {
        super.initUI();

        setTitle("个人信息");

        setLeftVisible(true);
    }
}
