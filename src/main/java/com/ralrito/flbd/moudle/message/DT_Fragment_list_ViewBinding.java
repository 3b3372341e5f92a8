/*
 * Binds DT_Fragment_list to its layout. It finds the required list and post button by id, stores
 * them in the fragment's fields, and routes post-button clicks through a debouncing listener to
 * the fragment's onClick. unbind clears the fields and the listener and throws on a second call,
 * since target is nulled the first time.
 */
package com.ralrito.flbd.moudle.message;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrito.flbd.R;

public class DT_Fragment_list_ViewBinding implements Unbinder {
  private DT_Fragment_list target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View ivFbView;

  public DT_Fragment_list_ViewBinding(final DT_Fragment_list target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_fb, "field 'ivFb' and method 'onClick'");
    target.ivFb = Utils.castView(view, R.id.iv_fb, "field 'ivFb'", ImageView.class);
    ivFbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DT_Fragment_list target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivFb = null;

    ivFbView.setOnClickListener(null);
    ivFbView = null;
  }
}
