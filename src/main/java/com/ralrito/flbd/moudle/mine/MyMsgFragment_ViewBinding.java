/*
 * Sets MyMsgFragment's recyclerView from the recylerview view under the given root, which must
 * exist. unbind drops the target first, so a second unbind throws, and then clears the field.
 */
package com.ralrito.flbd.moudle.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrito.flbd.R;

public class MyMsgFragment_ViewBinding implements Unbinder {
  private MyMsgFragment target;

  public MyMsgFragment_ViewBinding(MyMsgFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyMsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
