/*
 * Wires up ActLogin's views. The two-argument constructor looks up each required view under the
 * given root and assigns the five fields. It then routes clicks on five views to ActLogin.doClick
 * through debouncing listeners, keeping each clicked view so unbind can detach it. unbind releases
 * every reference and may succeed only once.
 */
package com.ralrito.flbd.moudle.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrito.flbd.R;

public class ActLogin_ViewBinding implements Unbinder {
  private ActLogin target;

  private View viewSubmit;

  private View viewClear;

  private View viewEye;

  private View viewSjzc;

  private View viewZhmm;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be set
   * when this runs.
   */
  public ActLogin_ViewBinding(ActLogin target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActLogin_ViewBinding(final ActLogin target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name if the ID is absent or the view has
    // another type. A layout mismatch therefore shows up at bind time rather than as a later null.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPw = Utils.findRequiredViewAsType(source, R.id.et_pw, "field 'etPw'", EditText.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.cbZCFG = Utils.findRequiredViewAsType(source, R.id.cb_yhxy, "field 'cbZCFG'", CheckBox.class);
    target.tvZCFG = Utils.findRequiredViewAsType(source, R.id.tv_zcfg, "field 'tvZCFG'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'doClick'");
    viewSubmit = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
    // current one is handled, so quick repeat taps on submit are filtered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhmm, "method 'doClick'");
    viewZhmm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'doClick'");
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye, "method 'doClick'");
    viewEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sjzc, "method 'doClick'");
    viewSjzc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ActLogin target = this.target;
    // A second call finds target already null and throws, so double unbinding fails loudly instead
    // of silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and the listeners removes the references between the views and the
    // activity, so neither keeps the other alive after unbinding.
    target.etPhone = null;
    target.etPw = null;
    target.cb = null;
    target.cbZCFG = null;
    target.tvZCFG = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewZhmm.setOnClickListener(null);
    viewZhmm = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewEye.setOnClickListener(null);
    viewEye = null;
    viewSjzc.setOnClickListener(null);
    viewSjzc = null;
  }
}
