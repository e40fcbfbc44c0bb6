// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview): a dialog with a title
// row (cancel, title, confirm) over number wheels for the fields setType asks for (year, month,
// day, hour, minute, second). Confirm hands the chosen Date to the OnTimeSelectListener; fields
// not shown keep the values of the date set.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * This stub extends Dialog, unlike the library's TimePickerView, which extends its own
 * BasePickerView.
 */
public class TimePickerView extends Dialog {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[][] RANGES = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar calendar = Calendar.getInstance();

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private TimePickerView(Builder b) {
        super(b.context);
        LinearLayout root = new LinearLayout(b.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(b.context);
        TextView cancel = text(b.context, "取消", b.cancelColor);
        TextView title = text(b.context, b.title, b.titleColor);
        TextView submit = text(b.context, "确定", b.submitColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        LinearLayout row = new LinearLayout(b.context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            wheels[i] = new NumberPicker(b.context);
            // Each wheel keeps one fixed range, so the day wheel always offers 1 to 31, unlike the
            // library, which sizes it by month and leap year. Confirm then cuts the day, e.g. 31
            // with month 4 gives April 30.
            wheels[i].setMinValue(RANGES[i][0]);
            wheels[i].setMaxValue(RANGES[i][1]);
            wheels[i].setWrapSelectorWheel(b.cyclic);
            wheels[i].setVisibility(b.type[i] ? View.VISIBLE : View.GONE);
            row.addView(wheels[i]);
        }
        root.addView(row);
        setContentView(root);
        setDate(b.date);
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            // Day 1 first, so that a new month cannot roll over; the day is then cut to the month's length.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            for (int i = 0; i < 6; i++) {
                int value = wheels[i].getValue() - (i == 1 ? 1 : 0);
                calendar.set(FIELDS[i], i == 2 ? Math.min(value, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) : value);
            }
            dismiss();
            b.listener.onTimeSelect(calendar.getTime(), v);
        });
    }

    private static TextView text(Context context, String s, int color) {
        TextView view = new TextView(context);
        view.setText(s);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(30, 30, 30, 30);
        return view;
    }

    public void setDate(Calendar date) {
        calendar.setTime(date.getTime());
        for (int i = 0; i < 6; i++) {
            wheels[i].setValue(calendar.get(FIELDS[i]) + (i == 1 ? 1 : 0));
        }
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String title = "";
        private int titleColor = Color.BLACK;
        private int submitColor = Color.BLUE;
        private int cancelColor = Color.BLUE;
        private Calendar date = Calendar.getInstance();
        private boolean cyclic;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleColor(int color) {
            titleColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
