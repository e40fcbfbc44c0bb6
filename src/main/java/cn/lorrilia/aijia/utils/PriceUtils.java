/*
 * Formats prices for display with a currency prefix, and rounds doubles to strings. The same
 * prefix logic appears in setMoneyText, which writes to a TextView, and in getMoney, which returns
 * the string.
 */
package cn.lorrilia.aijia.utils;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class PriceUtils {
    /**
     * The prefix is the yen sign, plus a space when hasSpacing is set. On N and later the sign
     * comes from the HTML "&yen" entity. An empty price shows only the prefix.
     */
    public static void setMoneyText(TextView textView, boolean hasSpacing, String price) {
        String moneyFlag = "￥" + (hasSpacing ? " " : "");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            moneyFlag = Html.fromHtml("&yen", Html.FROM_HTML_MODE_LEGACY).toString() + (hasSpacing ? " " : "");
        }

        if (TextUtils.isEmpty(price)) {
            textView.setText(moneyFlag);
        } else {
            textView.setText(moneyFlag + price);
        }
    }

    /**
     * Builds the same prefix as setMoneyText and returns it alone for a null or empty price.
     */
    public static String getMoney(boolean hasSpacing, String price) {
        String moneyFlag = "￥" + (hasSpacing ? " " : "");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            moneyFlag = Html.fromHtml("&yen", Html.FROM_HTML_MODE_LEGACY).toString() + (hasSpacing ? " " : "");
        }

        if (!StringUtils.isEmpty(price)) {
            return moneyFlag + price;
        }
        return moneyFlag;
    }

    /**
     * double 类型数据取2位小数点数字
     */
    public static String getDeciaNumber(double number) {
        // At most two decimals, rounded half up, with trailing zeros dropped: 1.256 gives "1.26"
        // and 2.0 gives "2".
        DecimalFormat df = new DecimalFormat("#.##");
        df.setRoundingMode(RoundingMode.HALF_UP);
        String p = df.format(number);

        return p;
    }

    public static String formatDoubleToInt(double v) {
        // Rounds to a whole number, halves up, so 2.5 gives "3".
        DecimalFormat df = new DecimalFormat("#");
        df.setRoundingMode(RoundingMode.HALF_UP);
        String p = df.format(v);
        return p;
    }
}
