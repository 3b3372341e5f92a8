/*
 * Connects FirstFragment's two grids to their layout views and routes clicks on et_search to
 * doClick. unbind reverses both, so this object no longer holds the fragment or its views.
 */
package com.ralrito.flbd.moudle.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrito.flbd.R;

public class FirstFragment_ViewBinding implements Unbinder {

    private FirstFragment target;
    private View etSearch;

    public FirstFragment_ViewBinding(final FirstFragment target, View source) {
        this.target = target;
        target.recyclerViewCYLJ = Utils.findRequiredViewAsType(source, R.id.recylerview_cylj, "field 'recyclerViewCYLJ'", RecyclerView.class);
        target.recyclerViewFL = Utils.findRequiredViewAsType(source, R.id.recylerview_dict, "field 'recyclerViewFL'", RecyclerView.class);
        // Kept in a field so that unbind can later detach the listener from this view.
        etSearch = Utils.findRequiredView(source, R.id.et_search, "method 'doClick'");
        // The debouncing listener drops a click that arrives before the re-enable task posted by
        // the previous accepted click has run on the main thread.
        etSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.doClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        FirstFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerViewCYLJ = null;
        target.recyclerViewFL = null;
        // Removing the listener also drops the listener's captured reference to the fragment.
        etSearch.setOnClickListener(null);
        etSearch = null;
    }
}
