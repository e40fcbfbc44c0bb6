/*
 * Converts between date strings, epoch milliseconds and display text with SimpleDateFormat in the
 * default time zone and locale. Most parsing helpers return 0 or an empty string when the text
 * does not match, while distanceCurrTimeDiff throws instead. Each call builds its own formatter.
 */
package cn.lorrilia.aijia.utils;

import com.blankj.utilcode.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormatUtils {
    /**
     * Parses "yyyy-MM-dd" into milliseconds at local midnight; unparseable text gives 0.
     */
    public static long string2Long(String str) {
        long dat1 = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(str);

            dat1 = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dat1;
    }

    /**
     * 仅时间处理
     */
    public static long formatStringToLong(String str, String pattern) {
        long dat1 = 0;
        // Same as string2Long, but with the caller's pattern.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            Date date = sdf.parse(str);
            dat1 = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dat1;
    }

    /**
     * Formats milliseconds with the pattern; an invalid pattern throws IllegalArgumentException,
     * which is caught here and gives an empty string.
     */
    public static String formatStringToLong(long l, String pattern) {
        String temp = "";
        try {
            temp = new SimpleDateFormat(pattern).format(new Date(l));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return temp;
    }

    public static String parseLongFormat(long l, String pattern) {
        // Unlike the overload above, an exception from a bad pattern reaches the caller.
        String temp = new SimpleDateFormat(pattern).format(new Date(l));
        return temp;
    }

    /**
     * 最终显示时间处理
     */
    public static String distanceCurrTimeDiff(String startTime) {
        if (!StringUtils.isEmpty(startTime)) {
            // Any string containing "T" returns "99999" at once, without parsing.
            if (startTime.contains("T")) {
                return String.valueOf(99999);
            }
        }
        long curTime = System.currentTimeMillis();
        long diff = 0;
        String time = "";
        if (!StringUtils.isEmpty(startTime)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                // Whole minutes elapsed, truncated: a start 90 seconds ago gives "1分钟", and a
                // future start gives a negative count. Unparseable text throws RuntimeException.
                diff = (curTime - simpleDateFormat.parse(startTime).getTime()) / (60 * 1000);
                time = diff + "分钟";
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return time;
    }

    public static long timeDiffForSecond(long startTime, long curTime) {
        // The result is in whole minutes: 150000 ms apart gives 2.
        long diffTime = (curTime - startTime) / (60 * 1000);

        return diffTime;
    }

    public static boolean isToday(long curTime) {
        // Compares local calendar dates as "yyyy-MM-dd" strings.
        return parseLongFormat(curTime, "yyyy-MM-dd").equals(parseLongFormat(System.currentTimeMillis(), "yyyy-MM-dd"));
    }

    /**
     * 最终显示时间处理
     */
    public static String distanceCurrTimeDay(String startTime) {
        long curTime = System.currentTimeMillis();
        long diff = 0;
        String time = "";
        if (!StringUtils.isEmpty(startTime)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                // Splits the elapsed milliseconds into days, hours and minutes, so 90061000 ms
                // gives 1天1时1分. A parse failure is printed and leaves an empty string.
                diff = curTime - simpleDateFormat.parse(startTime).getTime();
                long days = diff / (1000 * 60 * 60 * 24);
                long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
                time = (int) days + "天" + (int) hours + "时" + (int) minutes + "分";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return time;
    }

    /**
     * date must already be in "yyyy-MM-dd" form; other formats never match.
     */
    public static boolean isCurToday(String date) {
        String current = parseLongFormat(System.currentTimeMillis(), "yyyy-MM-dd");
        if (current.equals(date)) {
            return true;
        } else {
            return false;
        }
    }

    //根据周几，返回周几的文字内容
    public static String getWeek(int index) {
        // Index 0 is Monday through 6 for Sunday; any other value gives an empty string.
        String week = "";
        switch (index) {
            case 0:
                week = "星期一";
                break;
            case 1:
                week = "星期二";
                break;
            case 2:
                week = "星期三";
                break;
            case 3:
                week = "星期四";
                break;
            case 4:
                week = "星期五";
                break;
            case 5:
                week = "星期六";
                break;
            case 6:
                week = "星期日";
                break;
        }

        return week;
    }
}
