package com.jalvazo.liketime.domain;

/**
 * Totals over the stored days of one Schulte grid type (DatabaseManager.getSchulteGridAccumulate).
 */
public class SchulteGridAccumulate implements java.io.Serializable {
    public int totalDays;
    public int totalTimes;
    public long totalAvgCostTime;
    public long totalBestCostTime;
    public SchulteGridRecord schulteGridRecord;
}
