/*
 * Checks that DayRecordAdapter turns the per-day sums DatabaseManager gives for one month and one
 * record type into ListView rows. The test writes four June 2024 records and reads them back
 * through getDayAccumulatesOfMonth. It then asks the adapter for each row's day label and total.
 * record supplies the rows, and text reads one label out of a built row.
 */
package com.jalvazo.liketime.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.database.DatabaseManager;
import com.jalvazo.liketime.domain.Record;
import com.jalvazo.liketime.domain.RecordAccumulate;
import com.jalvazo.liketime.domain.RecordType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A month's drill-down list: the days with records of one type, latest first, with each day's total. */
@RunWith(RobolectricTestRunner.class)
public class DayRecordAdapterTest {

    @Test
    public void monthListsItsDaysOfTheType() throws Exception {
        DatabaseManager.init(RuntimeEnvironment.getApplication());
        DatabaseManager db = DatabaseManager.getInstance();
        RecordType type = new RecordType();
        type.setTypeName("work");
        // The id returned here is the type of three records, and plus one it is the id the fourth
        // record uses so that it falls outside the query.
        long work = db.insertRecordType(type);
        record(db, 3, work, "08:00", "09:00");
        record(db, 3, work, "10:00", "10:30");
        record(db, 17, work, "09:00", "11:15");
        // This is the same day 17 but another type id, so this hour must not show up in day 17's
        // total.
        record(db, 17, work + 1, "12:00", "13:00");

        // Only June 2024 of the work type is asked for.
        List<RecordAccumulate> days = db.getDayAccumulatesOfMonth(2024, 6, work);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListView list = new ListView(activity);
        DayRecordAdapter adapter = new DayRecordAdapter(activity, days);
        list.setAdapter(adapter);

        // Day 17 holds 09:00 to 11:15, which is 135 minutes and is shown as 2小时15分钟. Day 3 holds
        // 60 plus 30 minutes, which is 90 and is shown as 1小时30分钟. The later day comes first.
        assertEquals(2, adapter.getCount());
        // Each getView call passes no view to reuse, so every call inflates a fresh row.
        assertEquals("17日", text(adapter.getView(0, null, list), R.id.tv_day));
        assertEquals("2小时15分钟", text(adapter.getView(0, null, list), R.id.tv_interval));
        assertEquals("3日", text(adapter.getView(1, null, list), R.id.tv_day));
        assertEquals("1小时30分钟", text(adapter.getView(1, null, list), R.id.tv_interval));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void record(DatabaseManager db, int day, long typeId, String start, String end) throws InterruptedException {
        Thread.sleep(2); // record ids are the insert millisecond
        Record record = new Record();
        record.setYear(2024);
        record.setMonth(6);
        record.setDay(day);
        record.setTypeId(typeId);
        record.setStartTime(start);
        record.setEndTime(end);
        db.insertRecord(record);
    }
}
