/*
 * Checks the day report screen for today's date. Two types get one record each, of 90 and 30
 * minutes, so the rows must read 1小时30分钟 with 75.0% and 30分钟 with 25.0% of the 120 recorded
 * minutes. The list is polled until rows appear, because its load may finish after setup. A second
 * test touches the back control 12 dp from its left edge on a fixed screen and expects the
 * activity to finish. The helpers sleep 2 ms before each insert so that the generated ids differ.
 */
package com.jalvazo.liketime.ui.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvazo.bbwy.SandboxStateKt;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Day report: one row per type of the day, its time and its share of the day's recorded minutes. */
@RunWith(RobolectricTestRunner.class)
public class DayReportActivityTest {

    @Test
    public void rowsShowEachTypesTimeAndShare() throws Exception {
        Config.init(RuntimeEnvironment.getApplication());
        DatabaseManager.init(RuntimeEnvironment.getApplication());
        Calendar today = Calendar.getInstance();
        record(type("work"), today, "08:00", "09:30");
        record(type("read"), today, "20:00", "20:30");

        // Calendar months count from 0, so one is added to pass a month numbered from 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DayReportActivity.class)
                .putExtra("year", today.get(Calendar.YEAR))
                .putExtra("month", today.get(Calendar.MONTH) + 1)
                .putExtra("day", today.get(Calendar.DAY_OF_MONTH));
        DayReportActivity activity = Robolectric.buildActivity(DayReportActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_time_entry);
        List<String> rows = new ArrayList<>();
        // Polls up to 40 times, about a second of sleeps, and stops as soon as one layout pass
        // yields any rows.
        for (int i = 0; i < 40 && rows.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
            // measure(0, 0) passes UNSPECIFIED specs, so the parent sets no limit before layout
            // fixes the list's bounds at 1080x1920.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            for (int c = 0; c < list.getChildCount(); c++) {
                rows.add(((TextView) list.getChildAt(c).findViewById(R.id.tv_totaltime)).getText().toString());
            }
        }
        // The adapter count checks that there is exactly one row per type, even if not every row
        // was laid out.
        assertEquals(2, list.getAdapter().getItemCount());
        // On failure the message shows the collected rows; 90 of 120 minutes gives 75.0%.
        assertTrue(rows.toString(), rows.contains("1小时30分钟    75.0%"));
        assertTrue(rows.toString(), rows.contains("30分钟    25.0%"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void backClosesThePageFromItsLeftHalf() {
        Config.init(RuntimeEnvironment.getApplication());
        DatabaseManager.init(RuntimeEnvironment.getApplication());
        DayReportActivity activity = Robolectric.buildActivity(DayReportActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        android.view.View back = activity.findViewById(R.id.iv_top_tool_bar_left);
        // Touches 12 dp in from the left at mid-height; at the xhdpi density of 2 that is 24 px.
        SandboxStateKt.touch(back, 12 * back.getResources().getDisplayMetrics().density, back.getHeight() / 2f);
        assertTrue(activity.isFinishing());
    }

    /**
     * Inserts a RecordType with the given name and returns the id the database assigns.
     */
    private static long type(String name) throws InterruptedException {
        Thread.sleep(2); // ids are the insert millisecond
        RecordType type = new RecordType();
        type.setTypeName(name);
        return DatabaseManager.getInstance().insertRecordType(type);
    }

    /**
     * Stores a record on the given day, turning the Calendar's 0-based month into a 1-based one.
     */
    private static void record(long typeId, Calendar day, String start, String end) throws InterruptedException {
        // Sleeps 2 ms as type does, so consecutive records get different ids.
        Thread.sleep(2);
        Record record = new Record();
        record.setYear(day.get(Calendar.YEAR));
        record.setMonth(day.get(Calendar.MONTH) + 1);
        record.setDay(day.get(Calendar.DAY_OF_MONTH));
        record.setTypeId(typeId);
        record.setStartTime(start);
        record.setEndTime(end);
        DatabaseManager.getInstance().insertRecord(record);
    }
}
