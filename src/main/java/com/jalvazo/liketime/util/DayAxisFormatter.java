package com.jalvazo.liketime.util;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * X axis of a 7-day or week chart: x is the weekday counted from Monday = 1 (a start on another
 * weekday is shifted down by 7), so x mod 7 gives 0 = Sunday ... 6 = Saturday.
 */
public class DayAxisFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return DateFormatUtil.getWeekdayName((((int) value % 7) + 7) % 7);
    }
}
