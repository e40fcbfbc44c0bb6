/*
 * Masks the middle digits of a phone number for display.
 */
package cn.lorrilia.aijia.utils;

import android.text.TextUtils;

public class PhoneNumHelper {
    /**
     * 隐藏手机号
     *
     * @param phone 手机号
     */
    public static String hideNum(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }

        if (phone.length() >= 11) {
            // For 11 characters the middle is indexes 3 to 6, so 12300001111 becomes 123****1111;
            // replace swaps every occurrence of that substring, and shorter numbers come back
            // unchanged.
            String s = phone.substring(3, phone.length() - 4);
            return phone.replace(s, "****");
        }
        return phone;
    }
}
