package com.jalvazo.liketime.bean;

import com.github.mikephil.charting.data.PieEntry;
import com.jalvazo.liketime.domain.RecordSubType;

/**
 * A pie slice of one sub type: value = minutes, label = sub type title.
 */
public class TimeSubPieEntry extends PieEntry {
    private final RecordSubType recordType;

    public TimeSubPieEntry(RecordSubType recordType, float minutes, String label) {
        super(minutes, label);
        this.recordType = recordType;
    }

    public RecordSubType getRecordType() { return recordType; }
}
