// Stand-in for WheelPicker's year wheel (com.aigestudio.wheelpicker, not served by Maven Central): the years from
// yearStart to yearEnd.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Year y sits at position y - yearStart, and the start and end setters pull the kept year into
 * range before rebuilding the list.
 */
public class WheelYearPicker extends WheelPicker {
    private int yearStart = 1000;
    private int yearEnd = 3000;
    private int selectedYear;

    public WheelYearPicker(Context context) {
        this(context, null);
    }

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedYear = Calendar.getInstance().get(Calendar.YEAR);
        updateYears();
    }

    private void updateYears() {
        List<Integer> years = new ArrayList<>();
        for (int year = yearStart; year <= yearEnd; year++) years.add(year);
        super.setData(years);
        setSelectedItemPosition(selectedYear - yearStart);
    }

    @Override
    protected void onItemSelected(int position) {
        selectedYear = yearStart + position;
        super.onItemSelected(position);
    }

    public int getYearStart() {
        return yearStart;
    }

    public void setYearStart(int start) {
        yearStart = start;
        selectedYear = Math.max(selectedYear, start);
        updateYears();
    }

    public int getYearEnd() {
        return yearEnd;
    }

    public void setYearEnd(int end) {
        yearEnd = end;
        selectedYear = Math.min(selectedYear, end);
        updateYears();
    }

    public int getSelectedYear() {
        return selectedYear;
    }

    public void setSelectedYear(int year) {
        selectedYear = Math.min(Math.max(year, yearStart), yearEnd);
        setSelectedItemPosition(selectedYear - yearStart);
    }

    public int getCurrentYear() {
        return yearStart + getSelectedItemPosition();
    }
}
