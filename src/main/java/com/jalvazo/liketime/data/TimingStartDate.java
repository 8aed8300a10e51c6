package com.jalvazo.liketime.data;

import java.util.List;

/**
 * Starts of the running timing, stored as JSON in SettingsStore.timingStartDate.
 */
public class TimingStartDate {
    public String startDate;
    public List<String> startDates;
}
