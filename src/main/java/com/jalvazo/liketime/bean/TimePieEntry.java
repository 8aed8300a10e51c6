/*
 * Extends MPAndroidChart's PieEntry with the RecordType it was built from, so code that reads the
 * chart data can map each slice back to its type.
 */
package com.jalvazo.liketime.bean;

import com.github.mikephil.charting.data.PieEntry;
import com.jalvazo.liketime.domain.RecordType;

/**
 * A pie slice of one type: value = minutes, label = type name.
 */
public class TimePieEntry extends PieEntry {
    private final RecordType recordType;

    public TimePieEntry(RecordType recordType, float minutes, String label) {
        super(minutes, label);
        this.recordType = recordType;
    }

    /**
     * Widens whole minutes to float.
     */
    public TimePieEntry(RecordType recordType, int minutes, String label) {
        this(recordType, (float) minutes, label);
    }

    public RecordType getRecordType() { return recordType; }
}
