package com.jalvazo.liketime.domain;

/**
 * One coloured piece of a time line: a record's span in minutes of the day with its type's colour
 * and name; not a table.
 */
public class TimeLinePice {
    public String startTime;
    public String endTime;
    public int startMinite;
    public int endMinite;
    public int piceColor;
    public String typeName;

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

    public int getStartMinite() {
        return startMinite;
    }

    public void setStartMinite(int startMinite) {
        this.startMinite = startMinite;
    }

    public int getEndMinite() {
        return endMinite;
    }

    public void setEndMinite(int endMinite) {
        this.endMinite = endMinite;
    }

    public int getPiceColor() {
        return piceColor;
    }

    public void setPiceColor(int piceColor) {
        this.piceColor = piceColor;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
