/*
 * Connects MineFragment to its inflated layout. The constructor finds three text views and nine
 * clickable rows under source, stores the text views in the fragment's fields, and gives each row
 * a debouncing listener that forwards to MineFragment.doClick. The rows are kept in fields only so
 * that unbind can remove their listeners; unbind then nulls every reference so the fragment and
 * the views no longer point at each other. A missing id makes the constructor throw.
 */
package com.ralrito.flbd.moudle.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrito.flbd.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on this null to detect a second call.
   */
  private MineFragment target;

  /**
   * One field per wired row; all nine must stay non-null until unbind, which dereferences each of
   * them.
   */
  private View viewUserinfo;
  private View viewXgmm;
  private View viewYjfk;
  private View viewXtxx;
  private View viewMycollection;
  private View viewMydownload;
  private View viewMymsg;
  private View viewYszc;
  private View viewYhxy;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // A single local is reused for every row, and each row's field takes its value before the next
    // lookup overwrites it.
    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumSc = Utils.findRequiredViewAsType(source, R.id.tv_num_sc, "field 'tvNumSc'", TextView.class);
    target.tvNumTz = Utils.findRequiredViewAsType(source, R.id.tv_num_tz, "field 'tvNumTz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_userinfo, "method 'doClick'");
    viewUserinfo = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has
    // finished dispatching, so a quick double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // clickedView is the row itself, so the switch in doClick selects the screen by that row's
        // id.
        target.doClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xgmm, "method 'doClick'");
    viewXgmm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yjfk, "method 'doClick'");
    viewYjfk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xtxx, "method 'doClick'");
    viewXtxx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mycollection, "method 'doClick'");
    viewMycollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mydownload, "method 'doClick'");
    viewMydownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mymsg, "method 'doClick'");
    viewMymsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yszc, "method 'doClick'");
    viewYszc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yhxy, "method 'doClick'");
    viewYhxy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a repeated call fails at the check above.
    this.target = null;

    target.tvName = null;
    target.tvNumSc = null;
    target.tvNumTz = null;

    // Each listener is removed before its row reference is dropped, because the listener captures
    // the fragment and would otherwise keep it reachable from the view.
    viewUserinfo.setOnClickListener(null);
    viewUserinfo = null;
    viewXgmm.setOnClickListener(null);
    viewXgmm = null;
    viewYjfk.setOnClickListener(null);
    viewYjfk = null;
    viewXtxx.setOnClickListener(null);
    viewXtxx = null;
    viewMycollection.setOnClickListener(null);
    viewMycollection = null;
    viewMydownload.setOnClickListener(null);
    viewMydownload = null;
    viewMymsg.setOnClickListener(null);
    viewMymsg = null;
    viewYszc.setOnClickListener(null);
    viewYszc = null;
    viewYhxy.setOnClickListener(null);
    viewYhxy = null;
  }
}
