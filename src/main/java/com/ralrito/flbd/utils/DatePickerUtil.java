/*
 * Builds a picker-library time picker whose visible columns follow one of the format constants.
 * When the user picks a time, it writes the time into the view passed to its callback, formatted
 * with that same pattern. initPicker chooses the columns, and getTime does the formatting.
 */
package com.ralrito.flbd.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器
 */

public class DatePickerUtil {
    public static final String yyyyMM = "yyyy-MM";
    public static final String yyyyMMdd = "yyyy-MM-dd";
    public static final String yyyyMMddHHMMSS = "yyyy-MM-dd HH:mm:ss";
    public static final String HHMMSS = "HH:mm:ss";
    public static final String HHMM = "HH:mm";


    public static TimePickerView initPicker( Context context,final String strFormat){
        // Each flag shows one column, in the order year, month, day, hour, minute, second. A
        // format that matches none of the constants keeps this year-month-day default, and a null
        // format throws at the first equals.
        boolean[] type = new boolean[]{true, true, true, false, false, false};

        if (strFormat.equals(yyyyMM))  type = new boolean[]{true, true, false, false, false, false};
        else if (strFormat.equals(yyyyMMdd))  type = new boolean[]{true, true, true, false, false, false};
        else if (strFormat.equals(yyyyMMddHHMMSS))  type = new boolean[]{true, true, true, true, true, true};
        else if (strFormat.equals(HHMMSS)) type = new boolean[]{false, false, false, true, true, true};
        else if (strFormat.equals(HHMM)) type = new boolean[]{false, false, false, true, true, false};

        //时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 and 11 set the first and last month of the allowed
        // range.
        startDate.set(2000, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2049, 11, 28);

        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                ((TextView) v).setText(getTime(date, strFormat));
            }

        }).setType(type)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00FFFFFF)
                .setDecorView(null).build();

        return pvTime;
    }


    private static  String getTime(Date date , String format) {
        // A new formatter is created on each call with the default locale, so the text always
        // matches the columns chosen for the same pattern.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        String strDate = formatter.format(date);
        return  strDate;
    }


}
