/*
 * Plain data holder for one record on a given day, laid out column for column with RecordDao. It
 * holds a type id, an optional sub type id, text start and end times, an intervalMinites count and
 * a comment. The id is a nullable Long, so a new record can be inserted without a key and receive
 * one from the database. The transient fields carry related objects in memory only.
 */
package com.jalvazo.liketime.domain;

import java.io.Serializable;

/**
 * Entity of table "record" (see RecordDao).
 */
public class Record implements Serializable {

    private static final long serialVersionUID = 1L;

    public Long id;
    public int year;
    public int month;
    public int day;
    public long typeId;
    public String startTime;
    public String endTime;
    public int intervalMinites;
    public String comment;
    /**
     * Stored as text while RecordSubType.id is a long, so matching a record to its sub type needs
     * a conversion; when it is null, RecordDao stores NULL.
     */
    public String subTypeId;

    /** The previous day's last record when it runs on into this one (set by DatabaseManager.getRecordsOfDay). */
    public transient Record preRecord;
    /**
     * Transient and not a column: RecordDao never fills it, so it is null on every loaded record
     * until other code assigns it.
     */
    public transient RecordType recordType;
    public transient RecordSubType recordSubType;

    public Record() {
    }

    public Record(Long id, int year, int month, int day, long typeId, String startTime, String endTime, int intervalMinites, String comment, String subTypeId) {
        this.id = id;
        this.year = year;
        this.month = month;
        this.day = day;
        this.typeId = typeId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.intervalMinites = intervalMinites;
        this.comment = comment;
        this.subTypeId = subTypeId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getIntervalMinites() {
        return intervalMinites;
    }

    public void setIntervalMinites(int intervalMinites) {
        this.intervalMinites = intervalMinites;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getSubTypeId() {
        return subTypeId;
    }

    public void setSubTypeId(String subTypeId) {
        this.subTypeId = subTypeId;
    }

    /** The key is the record id; callers read and set it under this name too. */
    public Long getRecordId() {
        return id;
    }

    /**
     * Takes a primitive long, so it cannot clear the key; setId(null) is the only way to do that.
     */
    public void setRecordId(long recordId) {
        this.id = recordId;
    }
}
