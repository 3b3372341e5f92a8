/*
 * Shows a visible back arrow and a title, then fills the name and content text views from the
 * AnliEntity passed under the item extra.
 */
package com.ralrito.flbd.moudle.link;

import android.widget.TextView;

import com.ralrito.flbd.R;
import com.ralrito.flbd.base.ActTitleBase;
import com.ralrito.flbd.entity.AnliEntity;

/**
 * Shows the case analysis passed under "item": its title and detail.
 */
public class ActAnliDetail extends ActTitleBase {
    @Override
    protected int getLayoutId() {
        return R.layout.act_anli_detail;
    }

    @Override
    protected void initUI() {
        super.initUI();
        setLeftVisible(true);
        setTitle("案例详情");
        // The extra must be an AnliEntity, since the cast fails for any other type.
        AnliEntity item = (AnliEntity) getIntent().getSerializableExtra("item");
        ((TextView) findViewById(R.id.tv_name)).setText(item.getTitle());
        ((TextView) findViewById(R.id.tv_content)).setText(item.getDetail());
    }
}
