/*
 * Attaches ActWebList's RecyclerView field to the view with id recylerview and clears it again on
 * unbind, on top of the title-bar bindings of ActTitleBase_ViewBinding.
 */
package com.ralrito.flbd.moudle.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ralrito.flbd.R;
import com.ralrito.flbd.base.ActTitleBase_ViewBinding;

public class ActWebList_ViewBinding extends ActTitleBase_ViewBinding {

    private ActWebList target;

    public ActWebList_ViewBinding(ActWebList target) {
        // An activity passes no root view, so the lookup searches the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ActWebList_ViewBinding(ActWebList target, View source) {
        super(target, source);
        this.target = target;
        target.recyclerViewCYLJ = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recyclerViewCYLJ'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ActWebList target = this.target;
        // A second unbind fails here instead of touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerViewCYLJ = null;
        super.unbind();
    }
}
