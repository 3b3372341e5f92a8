/*
 * Stand-in for the VerificationCodeView library (class com.tuo.customview.VerificationCodeView),
 * which no registry here serves: only the members this app calls.
 *
 * A row of four boxes showing the digits typed into a hidden-looking EditText (its first child,
 * getChildAt(0), limited to four digits). Tapping the row focuses that EditText and asks for the
 * keyboard. A test types with ((EditText) view.getChildAt(0)).setText("1234"), which calls
 * inputComplete(); removing a digit calls deleteContent().
 */
package com.tuo.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class VerificationCodeView extends LinearLayout {
    private static final int LENGTH = 4;

    /** Told when the last digit is typed and when a digit is deleted. */
    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent();
    }

    private final EditText editText;
    private final TextView[] boxes = new TextView[LENGTH];
    private InputCompleteListener listener;

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        editText.setBackground(null);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setLongClickable(false);
        // One pixel wide: it still takes focus and keyboard input, while the boxes show digits.
        addView(editText, new LayoutParams(1, LayoutParams.WRAP_CONTENT));

        int size = dp(48);
        int gap = dp(6);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setTextColor(Color.BLACK);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(dp(1), Color.GRAY);
            border.setCornerRadius(dp(4));
            box.setBackground(border);
            LayoutParams lp = new LayoutParams(0, size, 1f);
            lp.leftMargin = gap;
            lp.rightMargin = gap;
            addView(box, lp);
            boxes[i] = box;
        }

        editText.addTextChangedListener(new TextWatcher() {
            private int before;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showDigits(s);
                int now = s.length();
                if (listener == null) {
                    return;
                }
                if (now < before) {
                    listener.deleteContent();
                } else if (now == LENGTH) {
                    listener.inputComplete();
                }
            }
        });

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.requestFocus();
                editText.setSelection(editText.length());
                InputMethodManager imm = (InputMethodManager) getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.listener = listener;
    }

    /** The digits typed so far. */
    public String getInputContent() {
        return editText.getText().toString();
    }

    private void showDigits(CharSequence s) {
        for (int i = 0; i < LENGTH; i++) {
            boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
