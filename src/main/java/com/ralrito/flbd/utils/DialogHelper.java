/*
 * Shows a modal dialog asking the user to grant permissions. It cannot be dismissed by back
 * presses or outside taps, and both buttons end the given activity.
 */
package com.ralrito.flbd.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.PermissionUtils;

public class DialogHelper {

    public static void permissonSetDialog(final Activity context, String message) {
        // A null or empty message falls back to the default prompt text.
        if(TextUtils.isEmpty(message))
            message = "请开启权限，否则应用无法正常使用！";

        new MaterialDialog.Builder(context)
                .title("提示")
                .content(message)
                .positiveText("确定")
                .cancelable(false)
                .negativeText("取消")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Declining closes the activity that was passed in.
                        context.finish();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Opens this app's system settings page, then finishes the activity
                        // whatever the user does on that page.
                        PermissionUtils.launchAppDetailsSettings();
                        context.finish();
                    }
                })
                .show();
    }
}
