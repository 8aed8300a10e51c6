/*
 * Seeds two records dated today for one type, shows AccumulateFragment in a bare FragmentActivity,
 * and checks the two rows its RecyclerView adapter ends up with. The record helper stores a record
 * for today's date with the given start and end strings. The main looper is then drained in
 * several rounds so the fragment's results are in the adapter before it is read. The expected
 * numbers follow from the two intervals: 90 plus 30 minutes of work, then 1440 minus 120 for the
 * rest.
 */
package com.jalvazo.liketime.fragment.second;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.bean.TimeEntry;
import com.jalvazo.liketime.database.DatabaseManager;
import com.jalvazo.liketime.domain.Record;
import com.jalvazo.liketime.domain.RecordType;
import com.jalvazo.liketime.prefs.SettingsStore;
import com.miroto.mumulibrary.config.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

import me.drakeet.multitype.MultiTypeAdapter;

/** Statistics by day: each type's sum of today's records, then the rest of the day's 1440 minutes as unrecorded. */
@RunWith(RobolectricTestRunner.class)
public class AccumulateFragmentTest {

    @Test
    public void daySumsEndWithTheUnrecordedRest() throws Exception {
        Config.init(RuntimeEnvironment.getApplication());
        DatabaseManager.init(RuntimeEnvironment.getApplication());
        // The accumulate type is stored before the fragment exists, so the fragment's first load
        // uses it.
        new SettingsStore(RuntimeEnvironment.getApplication()).setAccumulateType(3);
        RecordType type = new RecordType();
        type.setTypeName("work");
        long work = DatabaseManager.getInstance().insertRecordType(type);
        record(work, "08:00", "09:30");
        record(work, "13:00", "13:30");

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, AccumulateFragment.Companion.newInstance()).commitNow();
        // Each of the 20 rounds idles the main looper and then waits 25 ms, about half a second in
        // all. Work that posts back to the main looper after one idle is picked up by a later
        // round; a single idle could leave the adapter empty.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        MultiTypeAdapter adapter = (MultiTypeAdapter) ((RecyclerView) activity.findViewById(R.id.rv_time_entry)).getAdapter();
        assertEquals(2, adapter.getItemCount());
        // 08:00–09:30 is 90 minutes and 13:00–13:30 is 30, so the work row holds 120.
        assertEquals(120, ((TimeEntry) adapter.getItems().get(0)).getTotalMinite());
        assertEquals(1440 - 120, ((TimeEntry) adapter.getItems().get(1)).getTotalMinite());
    }

    private static void record(long typeId, String start, String end) throws InterruptedException {
        Thread.sleep(2); // ids are the insert millisecond
        Calendar today = Calendar.getInstance();
        Record record = new Record();
        record.setYear(today.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, so adding 1 stores July as 7.
        record.setMonth(today.get(Calendar.MONTH) + 1);
        record.setDay(today.get(Calendar.DAY_OF_MONTH));
        record.setTypeId(typeId);
        record.setStartTime(start);
        record.setEndTime(end);
        DatabaseManager.getInstance().insertRecord(record);
    }
}
