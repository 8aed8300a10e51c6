package com.jalvazo.liketime.bean;

/**
 * A statistic range: type 0 last 7 days, 1 a month, 2 a week; dates are "yyyy-MM-dd";
 * currentPosition is the month or week picked in the list (-1 for the last 7 days).
 */
public class HabitStatisticTypeBean {
    public int type;
    public String title;
    public String startDate;
    public String endDate;
    public int currentPosition;
}
