package com.jalvazo.liketime.data.converter;

import android.annotation.SuppressLint;

import com.jalvazo.liketime.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Converts between Date and the timestamps the entities store ("yyyy-MM-dd HH:mm:ss": createDate,
 * updateDate, startDate, targetDate), which DateUtils.formatDate(String, part) reads back.
 */
@SuppressLint("SimpleDateFormat")
public class DateConverter {

    public static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String toDateString(Date date) {
        return format(date, DATE_PATTERN);
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * Also reads day strings ("yyyy-MM-dd"). Like TodoDateUtil.parseDate, an unparseable string
     * gives the current time.
     */
    public static Date toDate(String date) {
        Date result = DateUtils.parseDate(date);
        return result == null ? new Date() : result;
    }

    public static Calendar toCalendar(String date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(toDate(date));
        return calendar;
    }

    /** "HH:mm", as record and action times are stored. */
    public static String formatTime(int hour, int minute) {
        return String.format(Locale.US, "%02d:%02d", hour, minute);
    }
}
