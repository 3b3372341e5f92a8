/*
 * Extends the title-bar binding to connect ActAddComment. It binds shareMsg, binds btnSub and
 * forwards its debounced clicks to onViewClicked. On unbind it clears these before letting the
 * parent clear its own views.
 */
package com.ralrito.flbd.moudle.message;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrito.flbd.R;
import com.ralrito.flbd.base.ActTitleBase_ViewBinding;

public class ActAddComment_ViewBinding extends ActTitleBase_ViewBinding {
  private ActAddComment target;

  private View btnSubView;

  public ActAddComment_ViewBinding(ActAddComment target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActAddComment_ViewBinding(final ActAddComment target, View source) {
    // The parent binds the shared title views first.
    super(target, source);

    this.target = target;

    View view;
    target.shareMsg = Utils.findRequiredViewAsType(source, R.id.share_msg, "field 'shareMsg'", EditText.class);
    // One lookup serves both the btnSub field and its click listener, so the same view is cast and
    // also kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_sub, "field 'btnSub' and method 'onViewClicked'");
    target.btnSub = Utils.castView(view, R.id.btn_sub, "field 'btnSub'", Button.class);
    btnSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ActAddComment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareMsg = null;
    target.btnSub = null;

    btnSubView.setOnClickListener(null);
    btnSubView = null;

    // Called last, after this class has released its own fields.
    super.unbind();
  }
}
