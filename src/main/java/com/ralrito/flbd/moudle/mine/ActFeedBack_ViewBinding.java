/*
 * Butter Knife binding for ActFeedBack. On top of the title-bar bindings from its superclass, it
 * binds the two input fields and sends debounced taps on btn_sub to doClick. unbind undoes this in
 * reverse order.
 */
package com.ralrito.flbd.moudle.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrito.flbd.R;
import com.ralrito.flbd.base.ActTitleBase_ViewBinding;

public class ActFeedBack_ViewBinding extends ActTitleBase_ViewBinding {
  private ActFeedBack target;

  private View btnSubView;

  public ActFeedBack_ViewBinding(ActFeedBack target) {
    // Without a given view, the window's decor view is used as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ActFeedBack_ViewBinding(ActFeedBack target, View source) {
    super(target, source);

    this.target = target;

    target.etConten = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etConten'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_connect, "field 'etPhone'", EditText.class);
    // Only the click is bound here; no field holds btn_sub.
    View view = Utils.findRequiredView(source, R.id.btn_sub, "method 'doClick'");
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
    ActFeedBack target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etConten = null;
    target.etPhone = null;

    btnSubView.setOnClickListener(null);
    btnSubView = null;

    // The superclass bindings are cleared after this class's own fields.
    super.unbind();
  }
}
