/*
 * Holds one row of the SCHULTE_GRID_RECORD table: a date, a type, a count and two cost times.
 * SchulteGridRecordDao reads and writes it through the getters and setters.
 */
package com.jalvazo.liketime.domain;

import java.io.Serializable;

/**
 * Entity of table "SCHULTE_GRID_RECORD" (see SchulteGridRecordDao).
 */
public class SchulteGridRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed so that null means no row id yet. SchulteGridRecordDao leaves a null id unbound on
     * insert, lets SQLite assign one and then stores it here; hasKey tests it for null.
     */
    public Long id;
    public String recordDate;
    public String schulteType;
    /**
     * These primitive fields map to NOT NULL columns, so they are stored as 0 when never set.
     */
    public int times;
    public long avgCostTime;
    public long bestCostTime;

    public SchulteGridRecord() {
    }

    public SchulteGridRecord(Long id, String recordDate, String schulteType, int times, long avgCostTime, long bestCostTime) {
        this.id = id;
        this.recordDate = recordDate;
        this.schulteType = schulteType;
        this.times = times;
        this.avgCostTime = avgCostTime;
        this.bestCostTime = bestCostTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public String getSchulteType() {
        return schulteType;
    }

    public void setSchulteType(String schulteType) {
        this.schulteType = schulteType;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public long getAvgCostTime() {
        return avgCostTime;
    }

    public void setAvgCostTime(long avgCostTime) {
        this.avgCostTime = avgCostTime;
    }

    public long getBestCostTime() {
        return bestCostTime;
    }

    public void setBestCostTime(long bestCostTime) {
        this.bestCostTime = bestCostTime;
    }
}
