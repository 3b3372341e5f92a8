/*
 * Stand-in for the XPopup library (package com.lxj.xpopup), which no registry here serves: only
 * the members this app calls.
 *
 * A popup is a FrameLayout shown in the middle of the screen inside a plain android.app.Dialog.
 * On the first show() it inflates getImplLayoutId() (when not 0) into itself and calls
 * onCreate(), so subclasses can find their views there. A Robolectric test reaches the dialog
 * with ShadowDialog.getLatestDialog().
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public abstract class CenterPopupView extends FrameLayout {
    private Dialog dialog;

    public CenterPopupView(Context context) {
        super(context);
    }

    /** Layout resource inflated into the popup; 0 means the subclass builds its views itself. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, on the first show(), after the layout has been inflated. */
    protected void onCreate() {
    }

    public void show() {
        if (dialog == null) {
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                LayoutInflater.from(getContext()).inflate(layoutId, this, true);
            }
            onCreate();
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
        }
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            window.setLayout((int) (metrics.widthPixels * 0.85f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    protected void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
