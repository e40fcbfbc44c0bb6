/*
 * Turns an ISO-style timestamp into "yyyy-MM-dd HH:mm" form by replacing each T with a space and
 * keeping 16 characters. Input containing T that is shorter than 16 characters throws
 * StringIndexOutOfBoundsException.
 */
package cn.lorrilia.aijia.utils;

import android.text.TextUtils;

public class DateHelper {
    public static String replaceT(String dateStr) {
        if (!TextUtils.isEmpty(dateStr) && dateStr.contains("T")) {
            return dateStr.replace("T", " ").substring(0, 16);
        }
        return dateStr;
    }
}
