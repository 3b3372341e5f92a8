package com.ralrito.flbd.moudle.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrito.flbd.R;
import com.tuo.customview.VerificationCodeView;

public class ActFindPw2_ViewBinding implements Unbinder {
    private ActFindPw2 target;

    private View view7f080210;
    private View view7f0800f4;
    private View view7f080062;

    public ActFindPw2_ViewBinding(ActFindPw2 target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActFindPw2_ViewBinding(final ActFindPw2 target, View source) {
        this.target = target;

        View view;
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'getCode' and method 'doClick'");
        target.getCode = Utils.castView(view, R.id.tv_getcode, "field 'getCode'", TextView.class);
        view7f080210 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.vCode = Utils.findRequiredViewAsType(source, R.id.vcode, "field 'vCode'", VerificationCodeView.class);
        target.tvShowPhone = Utils.findRequiredViewAsType(source, R.id.tv_show_phone, "field 'tvShowPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back2, "method 'doClick'");
        view7f0800f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'doClick'");
        view7f080062 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ActFindPw2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.getCode = null;
        target.vCode = null;
        target.tvShowPhone = null;

        view7f080210.setOnClickListener(null);
        view7f080210 = null;
        view7f0800f4.setOnClickListener(null);
        view7f0800f4 = null;
        view7f080062.setOnClickListener(null);
        view7f080062 = null;
    }
}
