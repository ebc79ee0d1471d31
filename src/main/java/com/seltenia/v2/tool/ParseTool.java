/*
 * Formats server timestamps and dates for display. parseTime labels a time given in seconds,
 * measured against the device clock, as now, today or yesterday, and otherwise formats it as a
 * date with minutes; parseYMSDate reformats a year-month-day string.
 */
package com.seltenia.v2.tool;

import android.content.Context;

import com.seltenia.R;
import com.seltenia.Tool.SingletonTool;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ParseTool {

    /**
     * API 所傳來的時間
     *
     * @param timeSec 單位為秒
     */
    public static String parseTime(Context context, long timeSec) {
        Calendar calendar = Calendar.getInstance();
        // The elapsed seconds are taken before the calendar is moved to midnight, because the same
        // calendar is then reused to find the day boundaries.
        double sec = (double) calendar.getTimeInMillis() / 1000 - (double) timeSec;
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long todayStartSec = calendar.getTimeInMillis() / 1000;
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        long yesterdayStartSec = calendar.getTimeInMillis() / 1000;

        // The checks run in order. Anything under 60 seconds ago, including future times whose
        // difference is negative, is now. After local midnight is today, and after the previous
        // midnight is yesterday. For example, at 10:00 a time of 08:00 is today, and 23:00 the
        // night before is yesterday.
        if (sec < 60.0) {
            return context.getString(R.string.time_unit_now);
        } else if (timeSec >= todayStartSec) {
            return context.getString(R.string.time_unit_today);
        } else if (timeSec >= yesterdayStartSec) {
            return context.getString(R.string.time_unit_yesterday);
        } else {
            Calendar targetCalendar = Calendar.getInstance();
            targetCalendar.setTimeInMillis(timeSec * 1000);

            return SingletonTool.getYMDhmFormat().format(targetCalendar.getTime());
        }
    }

    /**
     * "yyyy-MM-dd" in the locale's year-month-day format; text that does not parse is returned as is.
     */
    public static String parseYMSDate(String date) {
        try {
            // A new SimpleDateFormat using the default locale is built on each call, and any
            // exception, including one from null input, falls through to the catch.
            return SingletonTool.getYMDFormat().format(new SimpleDateFormat("yyyy-MM-dd").parse(date));
        } catch (Exception e) {
            return date;
        }
    }
}
