/*
 * Looks up ActInfoList's list, tab bar, search button and search field by id and stores them in
 * the activity's fields. Clicks on the search button reach the activity's doClick through a
 * debouncing listener. unbind clears all of this once and throws if called a second time.
 */
package com.ralrito.flbd.moudle.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralrito.flbd.R;
import com.ralrito.flbd.base.ActTitleBase_ViewBinding;

public class ActInfoList_ViewBinding extends ActTitleBase_ViewBinding {
  private ActInfoList target;

  private View viewTvSearch;

  public ActInfoList_ViewBinding(ActInfoList target) {
    // Uses the decor view, so the activity's content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ActInfoList_ViewBinding(final ActInfoList target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recyclerView'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    // The same view becomes both the tvSearch field and the click source. It is kept in
    // viewTvSearch for unbind.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'doClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    // The debouncing listener drops repeated clicks that arrive together, so one tap starts one
    // search request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    ActInfoList target = this.target;
    // A repeated unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tabLayout = null;
    target.tvSearch = null;
    target.etSearch = null;

    // Removing the listener stops a later click from calling into the activity after its fields
    // are cleared.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;

    super.unbind();
  }
}
