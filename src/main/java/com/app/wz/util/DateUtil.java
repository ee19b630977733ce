/*
 * Parses date strings with a SimpleDateFormat pattern and formats the age of a date relative to
 * now as a short label such as N天前.
 */
package com.app.wz.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    public static Date getDateByString(String dateString, String pattern) {
        Date date = null;
        // A null string or a parse failure yields null; a parse failure also prints the stack
        // trace first.
        if (dateString != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            try {
                date = sdf.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    public static String getShortTime(String dateString, String pattern) {
        String shortTime = null;
        long now = Calendar.getInstance().getTimeInMillis();
        Date addDate = getDateByString(dateString, pattern);
        if (addDate != null) {
            long seconds = (now - addDate.getTime()) / 1000;
            // Thresholds are strict, so exactly 86400 seconds shows 24小时前, while 90000 seconds
            // gives 90000/86400 = 1, shown as 1天前. A year counts as 365 days, and future dates
            // give negative seconds, which fall through to 1秒前.
            if (seconds > 31536000) {
                shortTime = seconds / 31536000 + "年前";
            } else if (seconds > 86400) {
                shortTime = seconds / 86400 + "天前";
            } else if (seconds > 3600) {
                shortTime = seconds / 3600 + "小时前";
            } else if (seconds > 60) {
                shortTime = seconds / 60 + "分前";
            } else if (seconds > 1) {
                shortTime = seconds + "秒前";
            } else {
                shortTime = "1秒前";
            }
        }
        return shortTime;
    }
}
