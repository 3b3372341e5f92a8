/*
 * Stand-in for the com.mylhyl:circleDialog library, which no registry here serves: only the
 * members this app calls.
 *
 * show(fm) adds a DialogFragment (tag "CircleDialog") synchronously; its dialog is an
 * android.app.AlertDialog. A Robolectric test reaches it with
 * ShadowAlertDialog.getLatestAlertDialog() (or
 * ((DialogFragment) fm.findFragmentByTag("CircleDialog")).getDialog()) and clicks with
 * dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); the platform dialog posts
 * the click, so the listener runs (and the dialog closes) after
 * shadowOf(Looper.getMainLooper()).idle().
 */
package com.mylhyl.circledialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.params.ButtonParams;

public final class CircleDialog {
    static final String TAG = "CircleDialog";

    private CircleDialog() {
    }

    public static class Builder {
        CharSequence title;
        CharSequence text;
        CharSequence positiveText;
        View.OnClickListener positiveListener;
        ConfigButton positiveConfig;
        CharSequence negativeText;
        View.OnClickListener negativeListener;

        public Builder() {
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder configPositive(ConfigButton config) {
            this.positiveConfig = config;
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /** Shows the dialog now; a click on either button calls its listener and dismisses. */
        public DialogFragment show(FragmentManager manager) {
            Host host = new Host();
            host.builder = this;
            host.showNow(manager, TAG);
            return host;
        }
    }

    /**
     * The fragment holding the dialog. Public with a no-argument constructor only because the
     * FragmentManager re-creates fragments by reflection; a re-created one has lost its
     * listeners, so it removes itself.
     */
    public static class Host extends DialogFragment {
        Builder builder;

        public Host() {
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (builder == null) {
                setShowsDialog(false);
                dismissAllowingStateLoss();
            }
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final AlertDialog.Builder b = new AlertDialog.Builder(requireContext());
            if (builder.title != null) {
                b.setTitle(builder.title);
            }
            if (builder.text != null) {
                b.setMessage(builder.text);
            }
            if (builder.positiveText != null) {
                b.setPositiveButton(builder.positiveText, new Relay(builder.positiveListener));
            }
            if (builder.negativeText != null) {
                b.setNegativeButton(builder.negativeText, new Relay(builder.negativeListener));
            }
            return b.create();
        }

        @Override
        public void onStart() {
            super.onStart();
            Dialog dialog = getDialog();
            if (builder == null || builder.positiveConfig == null
                    || !(dialog instanceof AlertDialog)) {
                return;
            }
            Button positive = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
            if (positive != null) {
                ButtonParams params = new ButtonParams();
                params.textColor = positive.getCurrentTextColor();
                builder.positiveConfig.onConfig(params);
                positive.setTextColor(params.textColor);
            }
        }
    }

    /** Passes a dialog button click on as a View click on that button. */
    private static final class Relay implements DialogInterface.OnClickListener {
        private final View.OnClickListener listener;

        Relay(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (listener != null) {
                View button = dialog instanceof AlertDialog
                        ? ((AlertDialog) dialog).getButton(which) : null;
                listener.onClick(button);
            }
            // AlertDialog dismisses itself after a button click; the DialogFragment then
            // removes itself through its OnDismissListener.
        }
    }
}
