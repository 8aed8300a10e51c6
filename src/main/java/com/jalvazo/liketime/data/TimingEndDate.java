package com.jalvazo.liketime.data;

import java.util.List;

/**
 * Ends of the running timing, stored as JSON in SettingsStore.timingEndDate.
 */
public class TimingEndDate {
    public String endDate;
    public List<String> endDates;
}
