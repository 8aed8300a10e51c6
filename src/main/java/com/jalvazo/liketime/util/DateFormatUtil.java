/*
 * Formats and parses dates, clock times and durations as strings, several with Chinese unit
 * suffixes. Minute and second counts are split with integer division and remainder, and month, day
 * and minute fields get a leading zero when below 10.
 */
package com.jalvazo.liketime.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateFormatUtil {
    /**
     * A new SimpleDateFormat on each call avoids sharing that non-thread-safe class. Text that
     * does not start with the pattern throws ParseException, and the default time zone applies.
     */
    @SuppressLint("SimpleDateFormat")
    public static Date parseDate(String dateString) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd").parse(dateString);
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * 125 gives "2小时5分钟" and 60 gives "1小时"; 0 or a negative count gives an empty string.
     */
    public static String formatMinutesChinese(int totalMinutes) {
        int hours = totalMinutes / 60;
        int minutes = totalMinutes % 60;
        String result = "";
        if (hours > 0) {
            result = hours + "小时";
        }
        if (minutes > 0) {
            result = result + minutes + "分钟";
        }
        return result;
    }

    /**
     * Hours are not padded: 45 gives "0:45" and 125 gives "2:05".
     */
    public static String formatMinutesClock(int totalMinutes) {
        int hours = totalMinutes / 60;
        int minutes = totalMinutes % 60;
        String result = "";
        if (hours > 0) {
            result = result + hours + ":";
        } else {
            result = result + "0:";
        }
        if (minutes >= 10) {
            return result + minutes;
        }
        return result + "0" + minutes;
    }

    /**
     * Hours are padded to two digits but not wrapped at 24: 65 gives "01:05" and 1500 gives
     * "25:00".
     */
    public static String formatMinutesPadded(int totalMinutes) {
        int hours = totalMinutes / 60;
        int minutes = totalMinutes % 60;
        String result = "";
        if (hours < 10) {
            result = result + "0";
        }
        String result2 = result + hours + ":";
        if (minutes >= 10) {
            return result2 + minutes;
        }
        return result2 + "0" + minutes;
    }

    /**
     * Both arguments are H:mm strings: 09:30 to 11:15 gives 675 - 570 = 105, and an end earlier
     * than the start gives a negative result. A string without a colon throws
     * ArrayIndexOutOfBoundsException, and a non-number throws NumberFormatException.
     */
    public static int minutesBetween(String timeStart, String timeEnd) {
        String[] startParts = timeStart.split(":");
        String[] endParts = timeEnd.split(":");
        return ((Integer.parseInt(endParts[0]) * 60) + Integer.parseInt(endParts[1])) - ((Integer.parseInt(startParts[0]) * 60) + Integer.parseInt(startParts[1]));
    }

    /**
     * 125 gives "2分钟5秒" and 60 gives "1分钟"; 0 gives an empty string.
     */
    public static String formatSecondsChinese(long totalSeconds) {
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        String result = "";
        if (minutes > 0) {
            result = minutes + "分钟";
        }
        if (seconds > 0) {
            return result + seconds + "秒";
        }
        return result;
    }

    /**
     * Works in tenths of a percent and truncates rather than rounds: base 3 and value 2 give 666,
     * shown as "66.6%". A base of 0 throws ArithmeticException, and a value above 2147483
     * overflows the multiplication.
     */
    public static String formatPercent(int base, int value) {
        int permille = (value * 1000) / base;
        return (permille / 10) + "." + (permille % 10) + "%";
    }

    /**
     * "01:30" gives 90; this method throws the same exceptions as minutesBetween.
     */
    public static int parseMinutes(String timeString) {
        String[] parts = timeString.split(":");
        return (Integer.parseInt(parts[0]) * 60) + Integer.parseInt(parts[1]);
    }

    /**
     * Zero-pads month and day, so month 3 and day 7 end the string with -03-07; the year is not
     * padded.
     */
    public static String formatDateString(int year, int month, int day) {
        String result = "" + year;
        String result2 = result + "-";
        if (month < 10) {
            result2 = result2 + "0" + month;
        } else {
            result2 = result2 + month;
        }
        String result3 = result2 + "-";
        if (day < 10) {
            return result3 + "0" + day;
        }
        return result3 + day;
    }

    /**
     * Month 3 and day 7 give "03月07日".
     */
    public static String formatMonthDay(int month, int day) {
        String result = "";
        if (month < 10) {
            result = result + "0";
        }
        String result2 = result + month + "月";
        if (day < 10) {
            result2 = result2 + "0" + day;
        } else {
            result2 = result2 + day;
        }
        return result2 + "日";
    }

    /**
     * Takes a 1-based month. Only a shifted value of 0 or 13 wraps into the neighbouring year, so
     * month 12 with offset 1 becomes month 1 of year+1. Returns "本月" for the current month of the
     * current year, otherwise the month number with "月" and no year.
     */
    public static String formatMonthLabel(int year, int month, int offset) {
        int targetMonth = month + offset;
        Calendar calendar = Calendar.getInstance();
        // MONTH is 0-based, hence the +1 in the comparison below.
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        if (targetMonth == 0) {
            year--;
            targetMonth = 12;
        }
        if (targetMonth == 13) {
            year++;
            targetMonth = 1;
        }
        if (year == currentYear && targetMonth == currentMonth + 1) {
            return "本月";
        }
        return targetMonth + "月";
    }

    /**
     * Same zero padding as formatDateString, but without separators: month 3 and day 7 end the
     * string with 0307.
     */
    public static String formatDateCompact(int year, int month, int day) {
        String result = "" + year;
        if (month < 10) {
            result = result + "0" + month;
        } else {
            result = result + month;
        }
        if (day < 10) {
            return result + "0" + day;
        }
        return result + day;
    }

    /**
     * Builds the same string as formatDateString.
     */
    public static String formatDateDashed(int year, int month, int day) {
        String result = "" + year + "-";
        if (month < 10) {
            result = result + "0" + month;
        } else {
            result = result + month;
        }
        String result2 = (result + "-") + "";
        if (day < 10) {
            return result2 + "0" + day;
        }
        return result2 + day;
    }

    /**
     * Like formatMonthLabel, but a month in a year other than the current one is labelled with its
     * year too.
     */
    public static String formatYearMonthLabel(int year, int month, int offset) {
        int targetMonth = month + offset;
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        if (targetMonth == 0) {
            year--;
            targetMonth = 12;
        }
        if (targetMonth == 13) {
            targetMonth = 1;
            year++;
        }
        if (year == currentYear && targetMonth == currentMonth) {
            return "本月";
        }
        // The current month of the current year already returned above, so the year prefix is
        // added only when the year differs; other months of the current year get the month alone.
        if (year != currentYear || targetMonth == currentMonth) {
            return year + "年" + targetMonth + "月";
        }
        return targetMonth + "月";
    }

    /**
     * 0 maps to 周日 through 6 to 周六, and anything else to an empty string; Calendar.DAY_OF_WEEK
     * counts Sunday as 1, so such a value needs 1 subtracted first.
     */
    public static String getWeekdayName(int dayOfWeek) {
        switch (dayOfWeek) {
            case 0:
                return "周日";
            case 1:
                return "周一";
            case 2:
                return "周二";
            case 3:
                return "周三";
            case 4:
                return "周四";
            case 5:
                return "周五";
            case 6:
                return "周六";
            default:
                return "";
        }
    }
}
