/*
 * Butter Knife binding for ActMyCollection. On top of the title-bar bindings from its superclass,
 * it binds the list's RecyclerView, and unbind clears it again.
 */
package com.ralrito.flbd.moudle.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ralrito.flbd.R;
import com.ralrito.flbd.base.ActTitleBase_ViewBinding;

public class ActMyCollection_ViewBinding extends ActTitleBase_ViewBinding {
  private ActMyCollection target;

  /**
   * The decor view of the window is the root for the lookup.
   */
  public ActMyCollection_ViewBinding(ActMyCollection target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActMyCollection_ViewBinding(ActMyCollection target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActMyCollection target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Superclass bindings are released after this class's own field.
    super.unbind();
  }
}
