/*
 * Connects an ActRegist activity to its layout. The constructor looks up six EditText fields by id
 * and writes them into the activity, then attaches a debounced click listener to four views (back,
 * submit, clear, eye), each forwarding the clicked view to the activity's doClick. The four views
 * are kept so unbind can detach their listeners later. Unbind works once, and afterwards the
 * activity's fields are null.
 */
package com.ralrito.flbd.moudle.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrito.flbd.R;

public class ActRegist_ViewBinding implements Unbinder {
  private ActRegist target;

  private View viewBack;

  private View viewSubmit;

  private View viewClear;

  private View viewEye;

  /**
   * Binds against the window's decor view, so the activity's content must be set before this runs
   * or the required lookups fail.
   */
  public ActRegist_ViewBinding(ActRegist target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActRegist_ViewBinding(final ActRegist target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view has another type;
    // the quoted text names the field in that error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPw = Utils.findRequiredViewAsType(source, R.id.et_pw, "field 'etPw'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNC = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'etNC'", EditText.class);
    target.etDW = Utils.findRequiredViewAsType(source, R.id.et_dement, "field 'etDW'", EditText.class);
    target.etPhoneWork = Utils.findRequiredViewAsType(source, R.id.et_phone_work, "field 'etPhoneWork'", EditText.class);
    // All four listeners share one handler, the activity's doClick, which receives the clicked
    // view itself.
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
    ActRegist target = this.target;
    // A second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPw = null;
    target.etName = null;
    target.etNC = null;
    target.etDW = null;
    target.etPhoneWork = null;

    // Clearing the listeners stops the released views from calling back into the activity.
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
