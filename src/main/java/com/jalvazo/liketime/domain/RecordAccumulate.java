/*
 * Plain holder filled field by field through its setters. It pairs a type id and a running total
 * with the day fields and the RecordType it was built for, plus the records counted into it.
 */
package com.jalvazo.liketime.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Minutes summed over records of one type (or sub type) for a day, month or range; not a table.
 */
public class RecordAccumulate implements Serializable {

    private static final long serialVersionUID = 1L;

    public long typeId;
    public int totalMinites;
    /**
     * year, month, day and the date string are set independently, and nothing here keeps them
     * consistent, so callers must set both forms.
     */
    public int year;
    public int month;
    public int day;
    /** yyyyMMdd key of the day the sum belongs to. */
    public String date;
    public RecordType recordType;
    /**
     * Starts as an empty list and has no getter or setter, so callers add to it directly and never
     * see null unless they assign null themselves.
     */
    public List<Record> records = new ArrayList<>();

    public RecordAccumulate() {
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public int getTotalMinites() {
        return totalMinites;
    }

    public void setTotalMinites(int totalMinites) {
        this.totalMinites = totalMinites;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public RecordType getRecordType() {
        return recordType;
    }

    public void setRecordType(RecordType recordType) {
        this.recordType = recordType;
    }
}
