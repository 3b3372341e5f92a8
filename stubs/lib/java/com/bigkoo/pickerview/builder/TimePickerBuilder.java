/*
 * Stand-in for the Android-PickerView library (package com.bigkoo.pickerview), which no registry
 * here serves: only the members this app calls.
 *
 * Collects the picker's settings; build() makes the TimePickerView that shows them.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private boolean[] type = new boolean[]{true, true, true, false, false, false};
    private Calendar date;
    private Calendar startDate;
    private Calendar endDate;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Which of year, month, day, hour, minute, second the user picks. */
    public TimePickerBuilder setType(boolean[] type) {
        if (type != null && type.length == 6) {
            this.type = type.clone();
        }
        return this;
    }

    /**
     * Unit labels of the wheels. The platform pickers this stand-in shows label their own
     * fields, so these are not drawn.
     */
    public TimePickerBuilder setLabel(String year, String month, String day, String hours,
            String mins, String seconds) {
        return this;
    }

    /** Whether the labels sit on the centre line only; the platform pickers have no labels. */
    public TimePickerBuilder isCenterLabel(boolean centerOnly) {
        return this;
    }

    /** Wheel divider colour; the platform pickers draw their own dividers. */
    public TimePickerBuilder setDividerColor(int color) {
        return this;
    }

    /** The date the picker starts at; now when not set. */
    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    /** Earliest and latest dates the user can pick; either may be null for no limit. */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /** Backdrop colour behind the picker; the platform dialog keeps its own dimmed backdrop. */
    public TimePickerBuilder setBackgroundId(int color) {
        return this;
    }

    /** Parent to attach the picker to; the platform dialog shows in its own window. */
    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener, type, date, startDate, endDate);
    }
}
