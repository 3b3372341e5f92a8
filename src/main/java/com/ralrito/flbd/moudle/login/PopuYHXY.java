/*
 * Center popup that leaves both its layout id and its creation to CenterPopupView, adding no
 * behavior of its own.
 */
package com.ralrito.flbd.moudle.login;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;

public class PopuYHXY extends CenterPopupView {
  public PopuYHXY(Context context) {
    super(context);
  }

  @Override
  protected int getImplLayoutId() {
    return super.getImplLayoutId();
  }

  @Override
  protected void onCreate() {
    super.onCreate();
  }
}
