/*
 * Opens the week drill-down for one type over 3–9 June 2024 (week 23), with records on days 3 and
 * 5, and checks that the list shows both days. The type's records are then deleted and the
 * record-change broadcast is sent from the activity. After settling the list must be empty, so the
 * screen has to reload on that broadcast and not only when it is created. settle pumps the main
 * looper with short sleeps because the list fills after setup and again after the broadcast.
 */
package com.jalvazo.liketime.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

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

/** The week drill-down lists the days of one type that have records, and drops them when the records are deleted. */
@RunWith(RobolectricTestRunner.class)
public class WeekDayRecordListActivityTest {

    @Test
    public void deletingTheWeeksRecordsEmptiesTheList() throws Exception {
        Config.init(RuntimeEnvironment.getApplication());
        DatabaseManager.init(RuntimeEnvironment.getApplication());
        RecordType type = new RecordType();
        type.setTypeName("work");
        long work = DatabaseManager.getInstance().insertRecordType(type);
        record(work, 3);
        record(work, 5);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeekDayRecordListActivity.class) // as AccumulateFragment's week row
                .putExtra("year", 2024).putExtra("sYear", 2024).putExtra("sMonth", 6).putExtra("sDay", 3)
                .putExtra("eYear", 2024).putExtra("eMonth", 6).putExtra("eDay", 9).putExtra("weekOfYear", 23).putExtra("typeId", work);
        WeekDayRecordListActivity activity = Robolectric.buildActivity(WeekDayRecordListActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.list_view);
        settle();
        // One row per day with records: days 3 and 5.
        assertEquals(2, list.getAdapter().getCount());

        // The delete happens outside the activity; the broadcast below is what tells the screen.
        DatabaseManager.getInstance().deleteRecordsByType(work);
        activity.sendBroadcast(new Intent("com.example.itime.BROADCAST_ACTION_RECORD_CHANGE"));
        settle();
        assertEquals(0, list.getAdapter().getCount());
    }

    private static void settle() throws InterruptedException {
        // About 0.5 s in all: 20 passes of running queued main-thread work, 25 ms apart.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }

    private static void record(long typeId, int day) throws InterruptedException {
        Thread.sleep(2); // ids are the insert millisecond
        Record record = new Record();
        record.setYear(2024);
        record.setMonth(6);
        record.setDay(day);
        record.setTypeId(typeId);
        // Every record is 09:00–10:00, so only the day differs between them.
        record.setStartTime("09:00");
        record.setEndTime("10:00");
        DatabaseManager.getInstance().insertRecord(record);
    }
}
