/*
 * Turns timestamps into short relative-time labels built from string resources. Elapsed time is
 * measured against GlobalTimeTool.getGlobalTimeDate(). Both parseNoticeTime overloads, one taking
 * a time string and one an epoch number, feed formatRelativeTime, which stops at yesterday and
 * then falls back to a month/day date. parseTime counts on up to years.
 */
package com.seltenia.Tool;

import android.content.Context;

import com.seltenia.R;

import java.util.Date;

import tw.com.ixvovia.java_tool.Tool.GlobalTimeTool;

public class ParseTool {
    public static String parseNoticeTime(Context context, String time) {
        // Any exception while parsing or computing returns the input string unchanged.
        try {
            Date date = GlobalTimeTool.getGlobalTimeDate(time);
            long timestamp = date.getTime();
            double secDuration = (GlobalTimeTool.getGlobalTimeDate().getTime() - timestamp) / 1000.;
            return ParseTool.formatRelativeTime(context,secDuration,date);
        } catch (Exception e) {
            return time;
        }
    }

    public static String parseNoticeTime(Context context, Long time) {
        //if equal 10 column is second , else equal 13 column is millisecond
        long millis;
        // time must be non-null. The 10^12 threshold tells the units apart: 1700000000 is below it
        // and becomes 1700000000000 ms, while a 13-digit value is used as is.
        if (time >= 1000000000000L) {
            millis = time; //time is millisecond;
        } else {
            millis = time * 1000;
        }

        Date date = new Date(millis);
        double secDuration = (GlobalTimeTool.getGlobalTimeDate().getTime() - millis) / 1000.;

        return ParseTool.formatRelativeTime(context,secDuration,date);
    }
    public static String formatRelativeTime(Context context,double secDuration, Date date){
        // Future times give a negative duration and are clamped to 0, so they show as now.
        // Example: 7500 s is 125 minutes, then 2.08 hours, shown as 2 plus the hour unit; 24 to
        // under 48 hours shows yesterday, and anything longer uses the month/day format.
        secDuration = Math.max(0,secDuration);
        if(secDuration < 60){//小於一分鐘
            return context.getString(R.string.time_unit_now);
        }
        double minDuration = secDuration / 60.;
        if(minDuration < 60){//小於1小時
            return ((int)minDuration) +" "+ context.getString(R.string.time_unit_minute);
        }
        double hourDuration = minDuration / 60.;
        if(hourDuration < 24){//小於一天
            return ((int)hourDuration) +" "+ context.getString(R.string.time_unit_hour);
        }
        double dayDuration = hourDuration / 24.;
        if(dayDuration < 2){
            return context.getString(R.string.time_unit_yesterday);
        }
        else{
            return SingletonTool.getMDFormat().format(date);
        }
    }
    /**
     * Unlike formatRelativeTime this has no clamp and no catch, so any exception from
     * GlobalTimeTool reaches the caller. A month counts as four weeks and a year as twelve such
     * months: 60 days is 8.57 weeks, then 2.14 months, shown as 2 months.
     */
    public static String parseTime(Context context, String time) {
        Date startDate = GlobalTimeTool.getGlobalTimeDate(time);
        Date endDate = GlobalTimeTool.getGlobalTimeDate();
        double duration = (endDate.getTime() - startDate.getTime()) / 1000.;
        if (duration < 60) {//小於一分鐘
            return context.getString(R.string.time_unit_now);
        }
        double minDuration = duration / 60.;
        if (minDuration < 60) {//小於1小時
            return ((int) minDuration) + " " + context.getString(R.string.time_unit_minute);
        }
        double hourDuration = minDuration / 60.;
        if (hourDuration < 24) {//小於一天
            return ((int) hourDuration) + " " + context.getString(R.string.time_unit_hour);
        }
        double dayDuration = hourDuration / 24.;
        if (dayDuration < 7) { //小於七天
            return ((int) dayDuration) + " " + context.getString(R.string.time_unit_day);
        }
        double weekDuration = dayDuration / 7.;
        if (weekDuration < 4) { //小於四週
            return ((int) weekDuration) + " " + context.getString(R.string.time_unit_week);
        }
        double monthDuration = weekDuration / 4.;
        if (monthDuration < 12) { //小於12個月
            return ((int) monthDuration) + " " + context.getString(R.string.time_unit_month);
        }
        double yearDuration = monthDuration / 12.;
        return ((int) yearDuration) + " " + context.getString(R.string.time_unit_year);
    }
}
