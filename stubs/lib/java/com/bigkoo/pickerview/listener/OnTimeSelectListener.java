/*
 * Stand-in for the Android-PickerView library (package com.bigkoo.pickerview), which no registry
 * here serves: only the members this app calls.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;
import java.util.Date;

/** Told the date the user confirmed, with the view that show(View) was given. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
