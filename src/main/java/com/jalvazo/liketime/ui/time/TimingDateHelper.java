/*
 * Keeps the start and end dates of timing runs as JSON records in SettingsStore and works out the
 * configured length of the current timing. Start dates are appended by addStartDateNow or
 * addStartDateAt; addTimingEndDate appends an end date only while there are fewer end dates than
 * start dates, which keeps the two lists paired. getTimingDuration reads the timing type and
 * tomato state from a fresh SettingsStore.
 */
package com.jalvazo.liketime.ui.time;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.jalvazo.liketime.data.converter.DateConverter;
import com.jalvazo.liketime.data.TimingEndDate;
import com.jalvazo.liketime.data.TimingStartDate;
import com.jalvazo.liketime.prefs.SettingsStore;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class TimingDateHelper {

    /**
     * Returns without writing when no start record exists. An end date is appended only while
     * there are more starts than ends, e.g. 2 starts and 1 end add one, but 2 and 2 add nothing,
     * so a repeated call does not add a duplicate.
     */
    public static void addTimingEndDate(SettingsStore store) {

        String startTimingStartDate = store.getTimingStartDate();
        if (TextUtils.isEmpty(startTimingStartDate)) {
            return;
        }
        TimingStartDate timingStartDate = JSON.parseObject(startTimingStartDate, TimingStartDate.class);
        int syndromeCount = timingStartDate.startDates.size();

        // The current time is stored as text from DateConverter.toDateString, and the same string
        // becomes both the latest endDate and the new list entry.
        String startTimingEndDate = DateConverter.toDateString(new Date());
        String startTimingEnd = store.getTimingEndDate();
        TimingEndDate timingEndDate = null;
        if (TextUtils.isEmpty(startTimingEnd)) {
            timingEndDate = new TimingEndDate();
            timingEndDate.endDate = startTimingEndDate;
            timingEndDate.endDates = new ArrayList<>();
            timingEndDate.endDates.add(startTimingEndDate);
            store.setTimingEndDate(JSON.toJSONString(timingEndDate));
        } else {
            timingEndDate = JSON.parseObject(startTimingEnd, TimingEndDate.class);
            // only add an end date while there are more start dates than end dates
            if (syndromeCount > timingEndDate.endDates.size()) {
                timingEndDate.endDate = startTimingEndDate;
                timingEndDate.endDates.add(startTimingEndDate);
                store.setTimingEndDate(JSON.toJSONString(timingEndDate));
            }
        }
    }

    /**
     * An empty stored value creates a new record with the current time as both startDate and its
     * only list entry; otherwise the existing record is parsed, appended to and saved again.
     */
    public static void addStartDateNow(SettingsStore store) {
        String startTimingDate = DateConverter.toDateString(new Date());
        String startTimingStartDate = store.getTimingStartDate();
        TimingStartDate timingStartDate = null;
        if (TextUtils.isEmpty(startTimingStartDate)) {
            timingStartDate = new TimingStartDate();
            timingStartDate.startDate = startTimingDate;
            timingStartDate.startDates = new ArrayList<>();
            timingStartDate.startDates.add(startTimingDate);
            store.setTimingStartDate(JSON.toJSONString(timingStartDate));
        } else {
            timingStartDate = JSON.parseObject(startTimingStartDate, TimingStartDate.class);
            timingStartDate.startDates.add(startTimingDate);
            store.setTimingStartDate(JSON.toJSONString(timingStartDate));
        }
    }

    /**
     * 添加开始时间
     */
    public static void addStartDateAt(SettingsStore store, Calendar date) {

        // Works like addStartDateNow, but uses the time held by the given Calendar instead of the
        // current time.
        String startTimingDate = DateConverter.toDateString(date.getTime());
        String startTimingStartDate = store.getTimingStartDate();
        TimingStartDate timingStartDate = null;
        if (TextUtils.isEmpty(startTimingStartDate)) {
            timingStartDate = new TimingStartDate();
            timingStartDate.startDate = startTimingDate;
            timingStartDate.startDates = new ArrayList<>();
            timingStartDate.startDates.add(startTimingDate);
            store.setTimingStartDate(JSON.toJSONString(timingStartDate));
        } else {
            timingStartDate = JSON.parseObject(startTimingStartDate, TimingStartDate.class);
            timingStartDate.startDates.add(startTimingDate);
            store.setTimingStartDate(JSON.toJSONString(timingStartDate));
        }
    }

    /**
     * Type 2 gives work or break minutes times 60, e.g. a 25-minute work session gives 1500. Type
     * 1 gives the stored countdown time, and any other type gives 0.
     */
    public static long getTimingDuration(Context context) {
        long timing = 0;
        SettingsStore store = new SettingsStore(context);
        int type = store.getTimingType();
        if (type == 2) {
            int status = store.getTomatoCurrentStatus();
            int currentSession = store.getTomatoCurrentSession();
            int totalSession = store.getTomatoWorkSessionsUntilBigBreak();
            if (status == 0) {
                timing = store.getTomatoWorkSessionDuration() * 60;
            }
            if (status == 1) {
                int BreakDuration;
                // The big break is used only when the current session equals the number of
                // sessions before a big break, e.g. session 4 of 4; any other session gets the
                // small break.
                if (currentSession == totalSession) {
                    BreakDuration = store.getTomatoBigBreakDuration();
                } else {
                    BreakDuration = store.getTomatoSmallBreakDuration();
                }
                timing = BreakDuration * 60;
            }
        } else if (type == 1) {
            timing = store.getCountDownTime();
        }
        return timing;
    }
}
