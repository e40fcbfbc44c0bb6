package com.norravio.im.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date formatting with a caller-given pattern, e.g. "yyyy-MM-dd HH:mm:ss", in the default
 * time zone.
 */
public class DateUtil {

	/**
	 * 当前时间按pattern格式化
	 */
	public static String currentYourDate(String pattern) {
		return formatDateDefault(new Date(), pattern);
	}

	/**
	 * 时间按pattern格式化
	 */
	public static String formatDateDefault(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}
}
