/*
 * Binds ActWelcome's tvTip to the tv_skip TextView of the window's decor view and nulls it on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.ralrito.flbd.moudle.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrito.flbd.R;

public class ActWelcome_ViewBinding implements Unbinder {
  private ActWelcome target;

  public ActWelcome_ViewBinding(ActWelcome target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActWelcome_ViewBinding(ActWelcome target, View source) {
    this.target = target;

    // Throws if tv_skip is missing or is not a TextView.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    ActWelcome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
  }
}
