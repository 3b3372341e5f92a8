package com.ralrito.flbd.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrito.flbd.R;

/**
 * Activity with the title bar of layout_title: a title and a back arrow that closes the screen.
 */
public abstract class ActTitleBase extends ActBase {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setLeftVisible(boolean visible) {
        ivBack.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.iv_back)
    public void onBack(View view) {
        myFinish();
    }
}
