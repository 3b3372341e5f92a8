/*
 * Calls must go create, setters, apply, then showAtAnchorView. apply builds the PopupWindow from
 * the content view and focus flag as they are at that moment, while the dim settings are read at
 * each show. Showing adds a translucent colour drawable to the dim view's overlay, and the dismiss
 * listener installed by apply removes it again.
 */
package com.ralrito.flbd.views.easyPopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow set up in a chain; while shown it can dim a view behind it.
 */
public class EasyPopup {
    /** showAtAnchorView vertical positions */
    public static final int ABOVE = 1, BELOW = 2;
    private PopupWindow popupWindow;
    private View contentView;
    private boolean focusAndOutside;
    private boolean dimEnable;
    private float dimValue = 0.7f;
    private int dimColor = Color.BLACK;
    private ViewGroup dimView;
    private final ColorDrawable dimDrawable = new ColorDrawable();

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutId) {
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        focusAndOutside = enable;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean enable) {
        dimEnable = enable;
        return this;
    }

    public EasyPopup setDimValue(float dimValue) {
        this.dimValue = dimValue;
        return this;
    }

    public EasyPopup setDimColor(int color) {
        dimColor = color;
        return this;
    }

    public EasyPopup setDimView(ViewGroup dimView) {
        this.dimView = dimView;
        return this;
    }

    public EasyPopup apply() {
        // The popup has wrap-content size and a white background. Focusable and outside-touchable
        // share one flag, so outside taps dismiss it only when that flag is true.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(focusAndOutside);
        popupWindow.setOutsideTouchable(focusAndOutside);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dimView != null) {
                    dimView.getOverlay().remove(dimDrawable);
                }
            }
        });
        return this;
    }

    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    /**
     * @param vertical   ABOVE or BELOW the anchor
     * @param horizontal 0 centres the popup on the anchor, any other value is an x offset
     */
    public void showAtAnchorView(View anchor, int vertical, int horizontal) {
        // Measured unconstrained so the popup's natural size is known before it is shown. For
        // centring, an anchor 300 wide with content 200 wide gives x = 50; passing 0 always
        // centres.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int x = horizontal == 0 ? (anchor.getWidth() - contentView.getMeasuredWidth()) / 2 : horizontal;
        // showAsDropDown places the popup under the anchor, so ABOVE lifts it by both heights: an
        // anchor of 40 and content of 120 give y = -160. Any other vertical value leaves y at 0.
        int y = vertical == ABOVE ? -(anchor.getHeight() + contentView.getMeasuredHeight()) : 0;
        if (dimEnable && dimView != null) {
            dimDrawable.setColor(dimColor);
            dimDrawable.setBounds(0, 0, dimView.getWidth(), dimView.getHeight());
            // A dimValue of 0.7 gives alpha (int) 178.5 = 178. The bounds are taken from the dim
            // view's current size at each show.
            dimDrawable.setAlpha((int) (dimValue * 255));
            dimView.getOverlay().add(dimDrawable);
        }
        popupWindow.showAsDropDown(anchor, x, y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
