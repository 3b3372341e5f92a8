/*
 * Butter Knife binding for ActMyDownload. On top of the title-bar bindings, it binds the
 * RecyclerView, and unbind clears it again.
 */
package com.ralrito.flbd.moudle.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ralrito.flbd.R;
import com.ralrito.flbd.base.ActTitleBase_ViewBinding;

public class ActMyDownload_ViewBinding extends ActTitleBase_ViewBinding {
  private ActMyDownload target;

  /**
   * With no view given, the window's decor view is used as the root.
   */
  public ActMyDownload_ViewBinding(ActMyDownload target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActMyDownload_ViewBinding(ActMyDownload target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActMyDownload target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Superclass bindings are released after this class's own field.
    super.unbind();
  }
}
