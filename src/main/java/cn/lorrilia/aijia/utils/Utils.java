package cn.lorrilia.aijia.utils;

import android.content.Context;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Number and date formatting for the purchase and reservation screens. */
public class Utils {
    /** The value formatted with the DecimalFormat pattern. */
    public static String setFormat(String pattern, String value) {
        return new DecimalFormat(pattern).format(Double.parseDouble(value));
    }

    /** Epoch seconds as a date in the pattern. */
    public static String convertDate(String seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(seconds) * 1000));
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** One decimal place, without a trailing ".0". */
    public static String getKeepOnePlace(double number) {
        return new DecimalFormat("0.#").format(number);
    }
}
