/*
 * Wires FragmentHome to its layout. It assigns the rl_cylj field, and for the search bar and each
 * of the nineteen category tiles it looks up the view, keeps it in a field and installs a
 * debounced listener that calls doClick or onViewClicked on the fragment. unbind undoes this in
 * the same order, detaching each listener and dropping each reference, and throws if called a
 * second time. Each tile id needs all three pieces here, a field, a lookup block and an unbind
 * pair, to be both clickable and released.
 */
package com.ralrito.flbd.moudle.home;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrito.flbd.R;

public class FragmentHome_ViewBinding implements Unbinder {

    /**
     * Null after unbind; that null state is what makes a second unbind throw.
     */
    private FragmentHome target;
    /**
     * Each view field exists only so that unbind can detach the listener installed on it.
     */
    private View llSearch;
    private View itemSczt;
    private View itemSpaq;
    private View itemYhaq;
    private View itemYlqx;
    private View itemTzsb;
    private View itemCpzl;
    private View itemGpjz;
    private View itemGgjz;
    private View itemZscq;
    private View itemScht;
    private View itemWljy;
    private View itemZfzdcx;
    private View itemQyxyjg;
    private View itemJgjdgl;
    private View itemJljdgl;
    private View itemRzrkjd;
    private View itemBztmjg;
    private View itemTsjbcl;
    private View itemSfjsal;

    /**
     * The source view must contain every id used here; findRequiredView throws
     * IllegalStateException naming the field or method when one is missing, so a layout that lacks
     * any tile fails at bind time rather than on a click.
     */
    public FragmentHome_ViewBinding(final FragmentHome target, View source) {
        this.target = target;

        // The only field binding; the other views are bound just for clicks and are never written
        // into the fragment.
        target.rlCylj = Utils.findRequiredViewAsType(source, R.id.rl_cylj, "field 'rlCylj'", RelativeLayout.class);
        // One local variable is reused for every lookup, and each view is then stored in its own
        // field.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'doClick'");
        llSearch = view;
        // The debounce drops a click that arrives before the re-enable task posted by the previous
        // accepted click has run on the main thread. The flag is shared by all such listeners, so
        // a tap on a tile right after a tap on the search bar is dropped too.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.doClick(clicked);
            }
        });
        // Every tile below funnels into the same onViewClicked, which tells tiles apart only by
        // each view's label and tag, not by its id.
        view = Utils.findRequiredView(source, R.id.item_sczt, "method 'onViewClicked'");
        itemSczt = view;
        // Each listener captures the constructor's final target parameter, so it keeps the
        // fragment reachable until unbind removes it from the view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_spaq, "method 'onViewClicked'");
        itemSpaq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_yhaq, "method 'onViewClicked'");
        itemYhaq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_ylqx, "method 'onViewClicked'");
        itemYlqx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_tzsb, "method 'onViewClicked'");
        itemTzsb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_cpzl, "method 'onViewClicked'");
        itemCpzl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_gpjz, "method 'onViewClicked'");
        itemGpjz = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_ggjz, "method 'onViewClicked'");
        itemGgjz = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Tiles are bound in a different order from the fragment's annotation list; the order has
        // no effect because each lookup stands alone.
        view = Utils.findRequiredView(source, R.id.item_zscq, "method 'onViewClicked'");
        itemZscq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_scht, "method 'onViewClicked'");
        itemScht = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_wljy, "method 'onViewClicked'");
        itemWljy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_zfzdcx, "method 'onViewClicked'");
        itemZfzdcx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_qyxyjg, "method 'onViewClicked'");
        itemQyxyjg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_jgjdgl, "method 'onViewClicked'");
        itemJgjdgl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_jljdgl, "method 'onViewClicked'");
        itemJljdgl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_rzrkjd, "method 'onViewClicked'");
        itemRzrkjd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_bztmjg, "method 'onViewClicked'");
        itemBztmjg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_tsjbcl, "method 'onViewClicked'");
        itemTsjbcl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Last tile; after this block every id in the fragment's list has exactly one listener on
        // its view.
        view = Utils.findRequiredView(source, R.id.item_sfjsal, "method 'onViewClicked'");
        itemSfjsal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Tears down everything the constructor set up, and must run only once.
     */
    @Override
    public void unbind() {
        FragmentHome target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the rest means any later call throws at the check above, even if
        // this teardown stops partway.
        this.target = null;

        // rlCylj is the only field written into the fragment, so it is the only fragment field
        // reset.
        target.rlCylj = null;

        // Each listener is removed before its field is dropped; a listener left on a view would
        // still reach the fragment through its captured target.
        llSearch.setOnClickListener(null);
        llSearch = null;
        itemSczt.setOnClickListener(null);
        itemSczt = null;
        itemSpaq.setOnClickListener(null);
        itemSpaq = null;
        itemYhaq.setOnClickListener(null);
        itemYhaq = null;
        itemYlqx.setOnClickListener(null);
        itemYlqx = null;
        itemTzsb.setOnClickListener(null);
        itemTzsb = null;
        itemCpzl.setOnClickListener(null);
        itemCpzl = null;
        itemGpjz.setOnClickListener(null);
        itemGpjz = null;
        itemGgjz.setOnClickListener(null);
        itemGgjz = null;
        itemZscq.setOnClickListener(null);
        itemZscq = null;
        itemScht.setOnClickListener(null);
        itemScht = null;
        itemWljy.setOnClickListener(null);
        itemWljy = null;
        itemZfzdcx.setOnClickListener(null);
        itemZfzdcx = null;
        itemQyxyjg.setOnClickListener(null);
        itemQyxyjg = null;
        itemJgjdgl.setOnClickListener(null);
        itemJgjdgl = null;
        itemJljdgl.setOnClickListener(null);
        itemJljdgl = null;
        itemRzrkjd.setOnClickListener(null);
        itemRzrkjd = null;
        itemBztmjg.setOnClickListener(null);
        itemBztmjg = null;
        itemTsjbcl.setOnClickListener(null);
        itemTsjbcl = null;
        // Removed last, in the constructor's order; a view skipped here would still call
        // onViewClicked after unbind.
        itemSfjsal.setOnClickListener(null);
        itemSfjsal = null;
    }
}
