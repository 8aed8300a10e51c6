package com.jalvazo.liketime.data.converter;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Converts between Date and the day strings the entities store ("yyyy-MM-dd": createDate,
 * startDate, targetDate, recordDate), the same form DateFormatUtil uses.
 */
@SuppressLint("SimpleDateFormat")
public class DateConverter {

    public static final String DATE_PATTERN = "yyyy-MM-dd";

    public static String toDateString(Date date) {
        return format(date, DATE_PATTERN);
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /** Like TodoDateUtil.parseDate, an unparseable string gives the current time. */
    public static Date toDate(String date) {
        try {
            return new SimpleDateFormat(DATE_PATTERN).parse(date);
        } catch (ParseException | NullPointerException e) {
            return new Date();
        }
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
