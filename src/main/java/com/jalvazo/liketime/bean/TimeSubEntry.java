package com.jalvazo.liketime.bean;

import com.jalvazo.liketime.domain.RecordSubType;

import java.io.Serializable;

/**
 * One sub type's total minutes in a statistic list; check marks it as left out of the chart.
 */
public class TimeSubEntry implements Serializable {
    private RecordSubType recordType;
    private int totalMinite;
    private boolean check;

    public TimeSubEntry(RecordSubType recordType, int totalMinite) {
        this.recordType = recordType;
        this.totalMinite = totalMinite;
    }

    public RecordSubType getRecordType() { return recordType; }
    public int getTotalMinite() { return totalMinite; }
    public boolean isCheck() { return check; }
    public void setCheck(boolean check) { this.check = check; }
}
