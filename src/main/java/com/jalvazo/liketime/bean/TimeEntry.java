package com.jalvazo.liketime.bean;

import com.jalvazo.liketime.domain.RecordType;

import java.io.Serializable;

/**
 * One type's total minutes in a statistic list; check marks it as left out of the chart.
 */
public class TimeEntry implements Serializable {
    private RecordType recordType;
    private int totalMinite;
    private boolean check;

    public TimeEntry(RecordType recordType, int totalMinite) {
        this.recordType = recordType;
        this.totalMinite = totalMinite;
    }

    public RecordType getRecordType() { return recordType; }
    public int getTotalMinite() { return totalMinite; }
    public boolean isCheck() { return check; }
    public void setCheck(boolean check) { this.check = check; }
}
