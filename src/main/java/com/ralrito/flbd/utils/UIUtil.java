package com.ralrito.flbd.utils;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * Toasts, dp conversion and the soft keyboard.
 */
public class UIUtil {

    /**
     * Shows a short-duration toast through blankj, which needs the Utils that App initialises.
     */
    public static void doToast(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncation: 10dp at density 2.75 gives 27.5
     * + 0.5 = 28 px.
     */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void hideInputMethod(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }
}
