/*
 * Connects ActFindPw2 to its layout. The constructor finds four views by id and stores them in the
 * activity's fields. It also routes clicks on the resend text, the back icon and the submit button
 * to ActFindPw2.doClick. The clickable views are kept so unbind can detach their listeners and
 * clear every field, after which this binding cannot be used again.
 */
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

    private View viewGetCode;
    private View viewBack;
    private View viewSubmit;

    public ActFindPw2_ViewBinding(ActFindPw2 target) {
        // Looks views up under the window's decor view, so the activity's content must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public ActFindPw2_ViewBinding(final ActFindPw2 target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, so
        // layout mismatches fail at bind time.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'getCode' and method 'doClick'");
        target.getCode = Utils.castView(view, R.id.tv_getcode, "field 'getCode'", TextView.class);
        viewGetCode = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, so a quick double tap reaches doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.vCode = Utils.findRequiredViewAsType(source, R.id.vcode, "field 'vCode'", VerificationCodeView.class);
        target.tvShowPhone = Utils.findRequiredViewAsType(source, R.id.tv_show_phone, "field 'tvShowPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back2, "method 'doClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'doClick'");
        viewSubmit = view;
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
        // Clearing target first makes any second unbind fail with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.getCode = null;
        target.vCode = null;
        target.tvShowPhone = null;

        // Removing the listeners stops the views from holding the activity through these inner
        // classes.
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
