/*
 * Finds the activity's recycler view by R.id.recylerview and stores it in the activity's field, on
 * top of the base title-bar binding; unbind clears it before the base unbind runs, and a second
 * unbind throws.
 */
package com.ralrito.flbd.moudle.mine;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ralrito.flbd.R;
import com.ralrito.flbd.base.ActTitleBase_ViewBinding;

public class ActSystemMsg_ViewBinding extends ActTitleBase_ViewBinding {
  private ActSystemMsg target;

  @UiThread
  public ActSystemMsg_ViewBinding(ActSystemMsg target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActSystemMsg_ViewBinding(ActSystemMsg target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActSystemMsg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
