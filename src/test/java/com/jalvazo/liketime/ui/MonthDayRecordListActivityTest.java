/*
 * Fills June 2024 with records of one type on days 3 and 17, plus one record in May, then opens
 * the month drill-down for that type and month. It checks the list's row count, the row texts and
 * the title. The setup pumps the main looper for about half a second because the list fills after
 * setup returns. The two record helpers differ only in the month, with June as the default.
 */
package com.jalvazo.liketime.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.database.DatabaseManager;
import com.jalvazo.liketime.domain.Record;
import com.jalvazo.liketime.domain.RecordType;
import com.miroto.mumulibrary.config.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The month drill-down lists the days of one type that have records, latest first, with each day's total. */
@RunWith(RobolectricTestRunner.class)
public class MonthDayRecordListActivityTest {

    @Test
    public void listsTheDaysOfTheMonthWithRecords() throws Exception {
        Config.init(RuntimeEnvironment.getApplication());
        DatabaseManager.init(RuntimeEnvironment.getApplication());
        RecordType type = new RecordType();
        type.setTypeName("work");
        long work = DatabaseManager.getInstance().insertRecordType(type);
        record(work, 3, "08:00", "09:00");
        record(work, 3, "10:00", "10:30");
        record(work, 17, "09:00", "11:15");
        record(work, 2, "09:00", "10:00", 5); // another month

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MonthDayRecordListActivity.class)
                .putExtra("year", 2024).putExtra("month", 6).putExtra("typeId", work);
        MonthDayRecordListActivity activity = Robolectric.buildActivity(MonthDayRecordListActivity.class, intent).setup().get();
        // Twenty passes of running queued main-thread work, 25 ms apart, about 0.5 s in all,
        // before the list is read.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ListView list = activity.findViewById(R.id.list_view);
        // Only days 3 and 17 count; the May record on day 2 is outside month 6.
        assertEquals(2, list.getAdapter().getCount());
        // Latest first, so day 17 is row 0 and day 3 is row 1.
        assertEquals("17日", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_day)).getText().toString());
        // Day 3 sums its two records: 08:00–09:00 is 60 min and 10:00–10:30 is 30 min, 90 min in
        // all.
        assertEquals("1小时30分钟", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_interval)).getText().toString());
        // The title joins the type name and the month number.
        assertEquals("work(6月)", activity.getTitle().toString());
    }

    private static void record(long typeId, int day, String start, String end) throws InterruptedException {
        record(typeId, day, start, end, 6);
    }

    /**
     * Year and type are the same for every record, so only month, day and times vary.
     */
    private static void record(long typeId, int day, String start, String end, int month) throws InterruptedException {
        Thread.sleep(2); // ids are the insert millisecond
        Record record = new Record();
        record.setYear(2024);
        record.setMonth(month);
        record.setDay(day);
        record.setTypeId(typeId);
        record.setStartTime(start);
        record.setEndTime(end);
        DatabaseManager.getInstance().insertRecord(record);
    }
}
