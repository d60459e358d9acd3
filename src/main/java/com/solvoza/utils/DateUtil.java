/*
 * Formats millisecond timestamps in the device's default time zone, giving booking times relative
 * to today.
 */
package com.solvoza.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间戳（毫秒）格式化
 */
public class DateUtil {

    public static String timeStampToString(long timeStamp, String pattern) {
        // A new formatter is made for every call, so no formatter is shared across threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timeStamp));
    }

    /**
     * 预约时间：今天/明天/后天 HH:mm，更远的日期为 MM月dd日 HH:mm
     */
    public static String timeStampToString4Booking(long timeStamp) {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        // floorDiv rounds toward negative infinity, so a time yesterday gives -1, not 0, and falls
        // through to the full date. For example, today's midnight plus 30 hours gives 1, shown as
        // 明天.
        long days = Math.floorDiv(timeStamp - today.getTimeInMillis(), 24L * 60 * 60 * 1000);
        String time = timeStampToString(timeStamp, "HH:mm");
        if (days == 0) {
            return "今天 " + time;
        } else if (days == 1) {
            return "明天 " + time;
        } else if (days == 2) {
            return "后天 " + time;
        }
        return timeStampToString(timeStamp, "MM月dd日 HH:mm");
    }

    /**
     * 行程详情的出发时间：MM月dd日 HH:mm
     */
    public static String timeStampToString4Detail(long timeStamp) {
        return timeStampToString(timeStamp, "MM月dd日 HH:mm");
    }
}
