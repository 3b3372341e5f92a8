/*
 * Binds ZX_Fragment_list's recyclerView field to the view with id recylerview inside the
 * fragment's root, failing if that view is absent. unbind clears the field and can run only once.
 */
package com.ralrito.flbd.moudle.link;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrito.flbd.R;

public class ZX_Fragment_list_ViewBinding implements Unbinder {
  private ZX_Fragment_list target;

  public ZX_Fragment_list_ViewBinding(ZX_Fragment_list target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZX_Fragment_list target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
