/*
 * Butter Knife binding for FragmentLT. It finds the two lists and the publish button in the given
 * view and sends debounced taps on the button to onViewClicked. unbind clears all of this.
 */
package com.ralrito.flbd.moudle.message;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrito.flbd.R;

public class FragmentLT_ViewBinding implements Unbinder {
  private FragmentLT target;

  /**
   * Kept so that unbind can remove the click listener from this view.
   */
  private View ivFbView;

  public FragmentLT_ViewBinding(FragmentLT target, View source) {
    this.target = target;

    target.recylerview1 = Utils.findRequiredViewAsType(source, R.id.recylerview1, "field 'recylerview1'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recylerview2, "field 'recyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.iv_fb, "field 'ivFb' and method 'onViewClicked'");
    target.ivFb = Utils.castView(view, R.id.iv_fb, "field 'ivFb'", ImageView.class);
    ivFbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentLT target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerview1 = null;
    target.recyclerView = null;
    target.ivFb = null;

    ivFbView.setOnClickListener(null);
    ivFbView = null;
  }
}
