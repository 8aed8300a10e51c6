package com.jalvazo.liketime.util;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Pie slice values (minutes) shown as their share of the total minutes.
 */
public class MinuteValueFormatter extends ValueFormatter {
    private final int totalMinutes;

    public MinuteValueFormatter(int totalMinutes) {
        this.totalMinutes = totalMinutes;
    }

    @Override
    public String getFormattedValue(float value) {
        return totalMinutes > 0 ? DateFormatUtil.formatPercent(totalMinutes, (int) value) : "";
    }
}
