/*
 * Binds ActFindPw to its layout. The constructor assigns the phone and password fields and routes
 * clicks on the back, submit, clear and eye views to ActFindPw.doClick, which switches on the view
 * id. Each clickable view is kept so that unbind can remove its listener. unbind also clears both
 * fields and the target, and a second call throws.
 */
package com.ralrito.flbd.moudle.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrito.flbd.R;

public class ActFindPw_ViewBinding implements Unbinder {
    private ActFindPw target;

    private View viewBack;
    private View viewSubmit;
    private View viewClear;
    private View viewEye;

    public ActFindPw_ViewBinding(ActFindPw target) {
        // Searches from the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public ActFindPw_ViewBinding(final ActFindPw target, View source) {
        this.target = target;

        View view;
        // Throws if either id is missing or is not an EditText, so a mismatched layout fails here
        // rather than later.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etPw = Utils.findRequiredViewAsType(source, R.id.et_pw, "field 'etPw'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back2, "method 'doClick'");
        viewBack = view;
        // The debouncing listener ignores a click that comes before the previous one has finished,
        // so one fast double tap runs doClick once.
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
        view = Utils.findRequiredView(source, R.id.iv_clear, "method 'doClick'");
        viewClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_eye, "method 'doClick'");
        viewEye = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ActFindPw target = this.target;
        // target is nulled before anything else, so calling unbind twice throws this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etPw = null;

        // Detaching each listener releases the activity reference held by the anonymous listener
        // classes.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewClear.setOnClickListener(null);
        viewClear = null;
        viewEye.setOnClickListener(null);
        viewEye = null;
    }
}
