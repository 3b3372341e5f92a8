/*
 * Connects ActInfoDetail to its layout. The constructor finds each required view by id, stores it
 * in the activity's field, and routes clicks on the collect and download views to the activity's
 * doClick through debouncing listeners. unbind undoes this and may run only once; it then lets the
 * parent binding clear its own views.
 */
package com.ralrito.flbd.moudle.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrito.flbd.R;
import com.ralrito.flbd.base.ActTitleBase_ViewBinding;

public class ActInfoDetail_ViewBinding extends ActTitleBase_ViewBinding {
  private ActInfoDetail target;

  private View viewTvShoucang;

  private View viewTvXiazai;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the lookups fail.
   */
  public ActInfoDetail_ViewBinding(ActInfoDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActInfoDetail_ViewBinding(final ActInfoDetail target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // One lookup serves both the tvCollection field and the click handler. It is kept in
    // viewTvShoucang so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_shoucang, "field 'tvCollection' and method 'doClick'");
    target.tvCollection = Utils.castView(view, R.id.tv_shoucang, "field 'tvCollection'", TextView.class);
    viewTvShoucang = view;
    // The debouncing listener ignores extra clicks that arrive together, so a quick double tap
    // does not send two collect requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.icShoucang = Utils.findRequiredViewAsType(source, R.id.iv_shoucang, "field 'icShoucang'", ImageView.class);
    // The download view has no field in the activity. It is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_xiazai, "method 'doClick'");
    viewTvXiazai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActInfoDetail target = this.target;
    // target is cleared below, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvContent = null;
    target.tvName = null;
    target.tvCollection = null;
    target.icShoucang = null;

    viewTvShoucang.setOnClickListener(null);
    viewTvShoucang = null;
    viewTvXiazai.setOnClickListener(null);
    viewTvXiazai = null;

    // The parent is unbound last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
