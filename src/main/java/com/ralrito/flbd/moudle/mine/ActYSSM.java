/*
 * Shows the privacy policy from an HTML page bundled in the app's assets, using the base web view,
 * with a title and the left title-bar control shown.
 */
package com.ralrito.flbd.moudle.mine;

import com.ralrito.flbd.R;
import com.ralrito.flbd.base.ActWebBase;

public class ActYSSM extends ActWebBase {
    @Override
    protected int getLayoutId() {
        return R.layout.act_webview;
    }

    @Override
    protected void initUI() {
        super.initUI();
        setLeftVisible(true);
        setTitle("隐私政策");
        webView.loadUrl("file:///android_asset/yinsi.html");
    }
}
