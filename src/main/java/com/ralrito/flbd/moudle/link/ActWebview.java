package com.ralrito.flbd.moudle.link;

import com.ralrito.flbd.R;
import com.ralrito.flbd.base.ActWebBase;
import com.ralrito.flbd.entity.MyUrlEntity;

/**
 * Opens the link passed as a MyUrlEntity under "item", titled with its address name.
 */
public class ActWebview extends ActWebBase {
    @Override
    protected int getLayoutId() {
        return R.layout.act_webview;
    }

    @Override
    protected void initUI() {
        super.initUI();
        setLeftVisible(true);
        MyUrlEntity item = (MyUrlEntity) getIntent().getSerializableExtra("item");
        setTitle(item.getAddressName());
        webView.loadUrl(item.getIpInfo());
    }
}
