package com.jalvazo.liketime.util;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * X axis of a month chart: x counts the days from the first of the month (x = 1 is the 1st).
 */
public class WeekAxisFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return (int) value + "日";
    }
}
