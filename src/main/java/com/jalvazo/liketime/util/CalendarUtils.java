package com.jalvazo.liketime.util;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Week and month arithmetic for the statistic periods. Weeks start on Monday and are numbered as
 * ISO weeks (the first week holds at least four days of the year); months are 0-based as in
 * Calendar. Dates are exchanged as "yyyy-MM-dd" strings.
 */
@SuppressLint("SimpleDateFormat")
public class CalendarUtils {

    public static final String DATE_PATTERN = "yyyy-MM-dd";

    private static Calendar calendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setMinimalDaysInFirstWeek(4);
        if (date != null) {
            calendar.setTime(date);
        }
        return calendar;
    }

    public static int getYear(Date date) {
        return calendar(date).get(Calendar.YEAR);
    }

    public static int getMonth(Date date) {
        return calendar(date).get(Calendar.MONTH);
    }

    public static int getWeekOfYear(Date date) {
        return calendar(date).get(Calendar.WEEK_OF_YEAR);
    }

    /** The week holding 28 December is always the last one of its year. */
    public static int getWeeksOfYear(int year) {
        Calendar calendar = calendar(null);
        calendar.set(year, Calendar.DECEMBER, 28);
        return calendar.get(Calendar.WEEK_OF_YEAR);
    }

    /** The Monday of the given week of the year. */
    public static Date getDateOfWeek(int year, int week) {
        Calendar calendar = calendar(null);
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.WEEK_OF_YEAR, week);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return calendar.getTime();
    }

    public static Date getFirstDayOfWeek(Date date) {
        Calendar calendar = calendar(date);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return calendar.getTime();
    }

    public static Date getLastDayOfWeek(Date date) {
        Calendar calendar = calendar(getFirstDayOfWeek(date));
        calendar.add(Calendar.DATE, 6);
        return calendar.getTime();
    }

    public static Date getFirstDayOfMonth(int year, int month) {
        Calendar calendar = calendar(null);
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.getTime();
    }

    public static Date getLastDayOfMonth(int year, int month) {
        Calendar calendar = calendar(getFirstDayOfMonth(year, month));
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }

    public static String dateToString(Date date) {
        return new SimpleDateFormat(DATE_PATTERN).format(date);
    }

    public static Date stringToDate(String date) {
        return stringToDate(date, DATE_PATTERN);
    }

    /** null when the string does not match the pattern. */
    public static Date stringToDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
