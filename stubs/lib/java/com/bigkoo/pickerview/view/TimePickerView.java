/*
 * Stand-in for the Android-PickerView library (package com.bigkoo.pickerview), which no registry
 * here serves: only the members this app calls.
 *
 * show(View) opens a platform dialog at the builder's date: an android.app.DatePickerDialog when
 * the type asks for any of year/month/day (limited to the builder's range), otherwise an
 * android.app.TimePickerDialog (24-hour). On OK the listener gets the picked Date (fields the
 * dialog does not pick keep the builder's date's values) and the view given to show(View).
 * A Robolectric test picks a date with
 *   DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
 *   d.updateDate(2020, 4, 17);   // month is 0-based
 *   d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
 *   shadowOf(Looper.getMainLooper()).idle();   // the platform dialog posts the click
 * (for a time-only type: TimePickerDialog, updateTime(h, m), then the same click).
 */
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar date;
    private final Calendar startDate;
    private final Calendar endDate;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
            Calendar date, Calendar startDate, Calendar endDate) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.date = date;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /** Shows the picker; on OK the listener is given the picked date and {@code v}. */
    public void show(final View v) {
        final Calendar initial = Calendar.getInstance();
        if (date != null) {
            initial.setTimeInMillis(date.getTimeInMillis());
        }
        if (startDate != null && initial.before(startDate)) {
            initial.setTimeInMillis(startDate.getTimeInMillis());
        }
        if (endDate != null && initial.after(endDate)) {
            initial.setTimeInMillis(endDate.getTimeInMillis());
        }

        Dialog dialog;
        if (type[0] || type[1] || type[2] || !(type[3] || type[4] || type[5])) {
            DatePickerDialog picker = new DatePickerDialog(context,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int day) {
                            Calendar picked = (Calendar) initial.clone();
                            picked.set(year, month, day);
                            deliver(picked, v);
                        }
                    },
                    initial.get(Calendar.YEAR), initial.get(Calendar.MONTH),
                    initial.get(Calendar.DAY_OF_MONTH));
            if (startDate != null) {
                picker.getDatePicker().setMinDate(startDate.getTimeInMillis());
            }
            if (endDate != null) {
                picker.getDatePicker().setMaxDate(endDate.getTimeInMillis());
            }
            dialog = picker;
        } else {
            dialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hour, int minute) {
                    Calendar picked = (Calendar) initial.clone();
                    picked.set(Calendar.HOUR_OF_DAY, hour);
                    picked.set(Calendar.MINUTE, minute);
                    deliver(picked, v);
                }
            }, initial.get(Calendar.HOUR_OF_DAY), initial.get(Calendar.MINUTE), true);
        }
        dialog.show();
    }

    private void deliver(Calendar picked, View v) {
        if (startDate != null && picked.before(startDate)) {
            picked.setTimeInMillis(startDate.getTimeInMillis());
        }
        if (endDate != null && picked.after(endDate)) {
            picked.setTimeInMillis(endDate.getTimeInMillis());
        }
        if (listener != null) {
            listener.onTimeSelect(picked.getTime(), v);
        }
    }
}
