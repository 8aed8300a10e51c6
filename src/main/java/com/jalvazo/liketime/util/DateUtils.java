package com.jalvazo.liketime.util;

import android.annotation.SuppressLint;
import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers of the lists and statistics: day strings ("yyyy-MM-dd"), parts of a stored date
 * string for headers, day distances from today and the next occurrence of a repeating day.
 */
@SuppressLint("SimpleDateFormat")
public class DateUtils {

    /** Stored date strings come in these forms: a timestamp, a day, or a month key. */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "yyyy-MM"};
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /** Repeat types of a dec day: none, every month, every year. */
    public static final int REPEAT_NONE = 0;
    public static final int REPEAT_MONTH = 1;
    public static final int REPEAT_YEAR = 2;

    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /** month is 1-based. */
    public static String formatDate(int year, int month, int day) {
        return String.format(Locale.US, "%d年%02d月%02d日", year, month, day);
    }

    /**
     * One part of a stored date string: 0 weekday name, 1 day "dd", 2 "MM月", 3 time "HH:mm",
     * 4 "yyyy", 5 month key "yyyy-MM", 6 "yyyy年MM月", 7 "yyyy年MM月dd日", 8 "MM月dd日",
     * 9 "yyyy.MM". An unparseable string or unknown part gives "".
     */
    public static String formatDate(String date, int part) {
        Date d = parseDate(date);
        if (d == null) {
            return "";
        }
        switch (part) {
            case 0:
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(d);
                return TodoDateUtil.weekDayName(calendar.get(Calendar.DAY_OF_WEEK) - 1);
            case 1:
                return new SimpleDateFormat("dd").format(d);
            case 2:
                return new SimpleDateFormat("MM月").format(d);
            case 3:
                return new SimpleDateFormat("HH:mm").format(d);
            case 4:
                return new SimpleDateFormat("yyyy").format(d);
            case 5:
                return new SimpleDateFormat("yyyy-MM").format(d);
            case 6:
                return new SimpleDateFormat("yyyy年MM月").format(d);
            case 7:
                return new SimpleDateFormat("yyyy年MM月dd日").format(d);
            case 8:
                return new SimpleDateFormat("MM月dd日").format(d);
            case 9:
                return new SimpleDateFormat("yyyy.MM").format(d);
            default:
                return "";
        }
    }

    /** null when the string has none of the stored forms. */
    public static Date parseDate(String date) {
        if (date == null) {
            return null;
        }
        for (String pattern : PATTERNS) {
            Date d = parseDate(date, pattern);
            if (d != null) {
                return d;
            }
        }
        return null;
    }

    public static Date parseDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Calendar toCalendar(String date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parseDate(date));
        return calendar;
    }

    public static Date startOfDay(Date date) {
        return startOfDay(calendarOf(date)).getTime();
    }

    public static Calendar startOfDay(Calendar calendar) {
        Calendar day = (Calendar) calendar.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    /** Whole days from the start of first to the start of second: positive when first is later. */
    public static int daysBetween(Calendar first, Calendar second) {
        return toDayCount(diffDates(startOfDay(first).getTime(), startOfDay(second).getTime()));
    }

    /** Days from today to the date's day: 0 today, negative for past days. */
    public static int daysFromToday(Date date) {
        return daysFromToday(calendarOf(date));
    }

    public static int daysFromToday(Calendar calendar) {
        return daysBetween(calendar, Calendar.getInstance());
    }

    public static long diffDates(Date first, Date second) {
        return first.getTime() - second.getTime();
    }

    /** Rounded, so a daylight-saving hour does not change the day count. */
    public static int toDayCount(long millis) {
        return Math.round(millis / (float) DAY_MILLIS);
    }

    public static int sign(long value) {
        return Long.signum(value);
    }

    /** The first occurrence on or after today of a monthly or yearly day; other types keep the date. */
    public static Calendar nextRepeatDate(Calendar target, int repeatType) {
        Calendar next = startOfDay(target);
        Calendar today = startOfDay(Calendar.getInstance());
        int field = repeatType == REPEAT_MONTH ? Calendar.MONTH : repeatType == REPEAT_YEAR ? Calendar.YEAR : -1;
        if (field == -1) {
            return next;
        }
        int steps = 0;
        while (next.before(today)) {
            // counted from the target so that the 31st stays the 31st where the month has one
            next = startOfDay(target);
            next.add(field, ++steps);
        }
        return next;
    }

    public static Date nextRepeatDate(Date target, int repeatType) {
        return nextRepeatDate(calendarOf(target), repeatType).getTime();
    }

    /** Seconds as "HH:mm:ss". */
    public static String formatDuration(long seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** A moment in milliseconds as the device shows date and time. */
    public static String formatTime(Context context, long millis) {
        return android.text.format.DateUtils.formatDateTime(context, millis,
                android.text.format.DateUtils.FORMAT_SHOW_DATE | android.text.format.DateUtils.FORMAT_SHOW_TIME);
    }

    private static Calendar calendarOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }
}
