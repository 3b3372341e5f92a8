/*
 * Finds DT_Fragment's tab layout, pager and root layout by id and stores them in its fields.
 * unbind clears those fields and throws if it was already called, since target is nulled on the
 * first call.
 */
package com.ralrito.flbd.moudle.message;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralrito.flbd.R;

public class DT_Fragment_ViewBinding implements Unbinder {
  private DT_Fragment target;

  /**
   * Each lookup is required, so a layout missing one of these ids fails here rather than at first
   * use.
   */
  public DT_Fragment_ViewBinding(DT_Fragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_dt, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.llroot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llroot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DT_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.llroot = null;
  }
}
