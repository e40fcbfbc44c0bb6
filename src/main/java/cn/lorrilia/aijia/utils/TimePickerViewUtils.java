/*
 * A single lazily created instance hands out pickers. Each getDate call builds and shows a new
 * picker, so no picker state is kept between calls. The chosen Date reaches the caller only
 * through OnDateSelectListener, so work that needs it must run in that callback, not after getDate
 * returns.
 */
package cn.lorrilia.aijia.utils;

import android.content.Context;

import com.bigkoo.pickerview.TimePickerView;

import java.util.Calendar;
import java.util.Date;

/**
 * Opens a date and time picker (year to minute) starting at now; confirm hands the chosen Date on.
 */
public class TimePickerViewUtils {
    private static TimePickerViewUtils timePickerViewUtils;

    public interface OnDateSelectListener {
        void onDateSelect(Date date);
    }

    public static TimePickerViewUtils getInstance() {
        if (timePickerViewUtils == null) {
            timePickerViewUtils = new TimePickerViewUtils();
        }
        return timePickerViewUtils;
    }

    public void getDate(Context context, OnDateSelectListener listener) {
        // The picker's confirm callback also passes a View, which is dropped; only the Date is
        // forwarded.
        new TimePickerView.Builder(context, (date, v) -> listener.onDateSelect(date))
                .setType(new boolean[]{true, true, true, true, true, false})
                .setTitleText("选择时间")
                .setDate(Calendar.getInstance())
                .build()
                .show();
    }
}
