/*
 * Connects ActSendMsg to its layout. The constructor finds each required view by id, casts it and
 * stores it in the screen's fields. It routes clicks on the type label, the clear area and the
 * submit button to ActSendMsg.doClick through debouncing listeners. unbind reverses this, clearing
 * the fields and listeners, and calls the base binding's unbind last.
 */
package com.ralrito.flbd.moudle.message;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrito.flbd.R;
import com.ralrito.flbd.base.ActTitleBase_ViewBinding;

public class ActSendMsg_ViewBinding extends ActTitleBase_ViewBinding {
  /**
   * Non-null from construction until unbind, which sets it to null and uses that to reject a
   * second call.
   */
  private ActSendMsg target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View layoutDelView;

  private View tvTypeView;

  private View btnSubView;

  public ActSendMsg_ViewBinding(ActSendMsg target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ActSendMsg_ViewBinding(final ActSendMsg target, View source) {
    // The base binding handles ActTitleBase's own views before this screen's views are bound.
    super(target, source);

    this.target = target;

    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'tvLimit'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_text_limit_unit, "field 'layoutDel' and method 'doClick'");
    target.layoutDel = Utils.castView(view, R.id.ll_text_limit_unit, "field 'layoutDel'", LinearLayout.class);
    layoutDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.share_msg, "field 'etContent'", EditText.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'doClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // The submit button has no field, only a click handler, so it is found but not cast.
    view = Utils.findRequiredView(source, R.id.btn_sub, "method 'doClick'");
    btnSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActSendMsg target = this.target;
    // A second unbind throws instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLimit = null;
    target.layoutDel = null;
    target.etContent = null;
    target.etTitle = null;
    target.tvType = null;

    layoutDelView.setOnClickListener(null);
    layoutDelView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    btnSubView.setOnClickListener(null);
    btnSubView = null;

    super.unbind();
  }
}
