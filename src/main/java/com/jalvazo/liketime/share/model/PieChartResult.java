/*
 * Serializable carrier of pie chart results, with public mutable fields: chart entries and colors,
 * a success flag, record and type lists, time entries and a minute total. The lists start empty
 * rather than null, and the total starts at 0.
 */
package com.jalvazo.liketime.share.model;

import com.github.mikephil.charting.data.PieEntry;
import com.jalvazo.liketime.bean.TimeEntry;
import com.jalvazo.liketime.domain.RecordAccumulate;
import com.jalvazo.liketime.domain.RecordType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PieChartResult implements Serializable {
    private static final long serialVersionUID = -193591255202372257L;
    public ArrayList<PieEntry> entries = new ArrayList<>();
    public ArrayList<Integer> entryColors = new ArrayList<>();
    public boolean isSuccess;
    public List<RecordAccumulate> recordAccumlateList = new ArrayList<>();
    public List<RecordType> recordTypeList = new ArrayList<>();
    public ArrayList<TimeEntry> timePieEntries = new ArrayList<>();
    public int totalMinites = 0;
}
