package com.ralrito.flbd.base;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralrito.flbd.R;

/**
 * Titled screen around the WebView with id webView; pages open inside it.
 */
public abstract class ActWebBase extends ActTitleBase {
    protected WebView webView;

    @Override
    protected void initUI() {
        super.initUI();
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }
}
