/*
 * Checks DatabaseManager's sum queries on a fixed set of records. setUp writes two types and four
 * records in March 2024: 60 minutes of work late on the 5th, 90 of work and 60 of sport on the
 * 6th, and 45 of work on the 12th. Each test then reads day, range or daily sums and compares them
 * with these figures. type and record insert through pause so that the ids stay distinct.
 */
package com.jalvazo.liketime.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalvazo.liketime.domain.Record;
import com.jalvazo.liketime.domain.RecordAccumulate;
import com.jalvazo.liketime.domain.RecordType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Records written through DatabaseManager come back as the day, range and carried-over sums the statistics show. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    private DatabaseManager db;
    private long work;
    private long sport;

    @Before
    public void setUp() {
        DatabaseManager.init(RuntimeEnvironment.getApplication());
        db = DatabaseManager.getInstance();
        work = type("work");
        sport = type("sport");
        record(2024, 3, 5, work, "23:00", "24:00");
        record(2024, 3, 6, work, "00:00", "01:30");
        record(2024, 3, 6, sport, "08:00", "09:00");
        record(2024, 3, 12, work, "10:00", "10:45");
    }

    @Test
    public void daySumsAreGroupedByTypeLargestFirst() {
        // This holds only the 6th's own records. Work from 00:00 to 01:30 is 90 minutes and sport
        // is 60, so work leads.
        List<RecordAccumulate> day = db.getDayAccumulates(2024, 3, 6);
        assertEquals(2, day.size());
        assertEquals(work, day.get(0).getTypeId());
        assertEquals(90, day.get(0).getTotalMinites());
        assertEquals(60, day.get(1).getTotalMinites());
        // The session running past midnight counts on the day it ends.
        assertEquals(150, db.getDayAccumulatesForType(work, 2024, 3, 6).get(0).getTotalMinites());
        // The 23:00 record is not listed among the 5th's records either.
        assertTrue(db.getRecordsOfDay(2024, 3, 5, work).isEmpty());
    }

    @Test
    public void rangeSumsIncludeBothEndsAcrossMonthPadding() {
        // Both ends count: work is 90 on the 6th plus 45 on the 12th, which makes 135, ahead of
        // sport's 60.
        List<RecordAccumulate> range = db.getTypeAccumulatesBetween(2024, 3, 6, 2024, 3, 12);
        assertEquals(work, range.get(0).getTypeId());
        assertEquals(135, range.get(0).getTotalMinites());
        assertEquals(60, range.get(1).getTotalMinites());
        // A range starting in February still reaches into March: 60 from the 5th plus 90 from the
        // 6th.
        assertEquals(150, db.getTypeAccumulateBetweenDates(2024, 2, 28, 2024, 3, 6, work).getTotalMinites());
        // No records fall after the 12th, so the list is empty rather than holding zero sums.
        assertEquals(0, db.getTypeAccumulatesBetween(2024, 3, 13, 2024, 12, 31).size());
    }

    @Test
    public void dailySumsKeepTheSameDayOfDifferentMonthsApart() {
        record(2024, 4, 6, sport, "08:00", "08:30");
        // Both records fall on a 6th, one in March with 60 minutes and one in April with 30. They
        // must come back as two entries, in date order.
        List<RecordAccumulate> daily = db.getTypeDailyAccumulateBetweenDates(2024, 3, 1, 2024, 4, 30, sport);
        assertEquals(2, daily.size());
        assertEquals(60, daily.get(0).getTotalMinites());
        assertEquals(4, daily.get(1).getMonth());
        assertEquals(30, daily.get(1).getTotalMinites());
    }

    private long type(String name) {
        pause();
        RecordType type = new RecordType();
        type.setTypeName(name);
        return db.insertRecordType(type);
    }

    private void record(int year, int month, int day, long typeId, String start, String end) {
        pause();
        Record record = new Record();
        record.setYear(year);
        record.setMonth(month);
        record.setDay(day);
        record.setTypeId(typeId);
        record.setStartTime(start);
        record.setEndTime(end);
        db.insertRecord(record);
    }

    /** Ids are the insert millisecond; the 1 ms SystemClock.sleep before each insert does not pass real time under Robolectric. */
    private static void pause() {
        // The checked exception is turned into an AssertionError so the helpers need no throws
        // clause.
        try {
            Thread.sleep(2);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
