/*
 * Looks up the view pager and tab layout in the activity's view tree and stores them in the
 * activity's fields, after the base binding has done its own lookups; unbind clears both again
 * before handing off to the base unbind.
 */
package com.ralrito.flbd.moudle.mine;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralrito.flbd.R;
import com.ralrito.flbd.base.ActTitleBase_ViewBinding;

public class ActMyMsg_ViewBinding extends ActTitleBase_ViewBinding {
  private ActMyMsg target;

  @UiThread
  public ActMyMsg_ViewBinding(ActMyMsg target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActMyMsg_ViewBinding(ActMyMsg target, View source) {
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    ActMyMsg target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;

    super.unbind();
  }
}
