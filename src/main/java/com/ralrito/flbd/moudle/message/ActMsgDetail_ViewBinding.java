/*
 * Extends the title-bar binding for ActMsgDetail. It binds recyclerView and sends debounced clicks
 * on tv_comment and tv_zan to the activity's doClick. Unbind clears the field, detaches both
 * listeners and then calls the parent's unbind; calling it a second time throws.
 */
package com.ralrito.flbd.moudle.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrito.flbd.R;
import com.ralrito.flbd.base.ActTitleBase_ViewBinding;

public class ActMsgDetail_ViewBinding extends ActTitleBase_ViewBinding {
  private ActMsgDetail target;

  private View viewComment;

  private View viewZan;

  public ActMsgDetail_ViewBinding(ActMsgDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActMsgDetail_ViewBinding(final ActMsgDetail target, View source) {
    // Parent bindings are made first here, and in unbind they are released last.
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recyclerView'", RecyclerView.class);
    // Both listeners call the same doClick with the clicked view, so that view's id selects the
    // branch.
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'doClick'");
    viewComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zan, "method 'doClick'");
    viewZan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActMsgDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    viewComment.setOnClickListener(null);
    viewComment = null;
    viewZan.setOnClickListener(null);
    viewZan = null;

    super.unbind();
  }
}
