/*
 * Fixes the creation order for every screen: onCreate stores the activity as context, sets
 * getLayoutId's layout, binds annotated fields and builds an unshown loading dialog. It then calls
 * the overridable initUI, so subclasses see bound views there and should call super first.
 */
package com.ralrito.flbd.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Activity base: sets getLayoutId as the content, binds the views with ButterKnife, then calls
 * initUI.
 */
public abstract class ActBase extends AppCompatActivity {
    protected Context context;
    protected MaterialDialog loadingdDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        loadingdDialog = new MaterialDialog.Builder(this).content("加载中...").progress(true, 0).build();
        initUI();
    }

    protected abstract int getLayoutId();

    protected void initUI() {
    }

    protected void trans(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    protected void myFinish() {
        finish();
    }

    /**
     * Calls finish first and then overrides the transition, so the closing uses the platform fade
     * animations instead of the default.
     */
    protected void myAnimFinish() {
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    protected String getStringByUI(EditText editText) {
        return editText.getText().toString().trim();
    }
}
