/*
 * Drives TimeFragment in a plain FragmentActivity against the real database. The first test writes
 * a record for today and checks the overview list. It then writes a second type's record, sends
 * the record-change broadcast, and checks that the list grew by one row. The second test walks the
 * tab indicator's views and checks that exactly the three sub-tab titles are fully on screen.
 * settle gives the background loads time to deliver.
 */
package com.jalvazo.liketime.fragment.first;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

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
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** The time tab opens on the day overview: one row per type of today's records, refreshed when a record changes. */
@RunWith(RobolectricTestRunner.class)
public class TimeFragmentTest {

    @Test
    public void overviewListsTodaysTypesAndFollowsRecordChanges() throws Exception {
        Config.init(RuntimeEnvironment.getApplication());
        DatabaseManager.init(RuntimeEnvironment.getApplication());
        record(type("work"), "00:00", "00:45");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views exist before settle runs.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TimeFragment()).commitNow();
        settle();
        RecyclerView overview = activity.findViewById(R.id.recyclerView);
        assertEquals(2, overview.getAdapter().getItemCount()); // work + the blank end row

        record(type("read"), "01:00", "01:20");
        activity.sendBroadcast(new Intent("com.example.itime.BROADCAST_ACTION_RECORD_CHANGE"));
        settle();
        // The three rows are work, read and the blank end row.
        assertEquals(3, overview.getAdapter().getItemCount());
    }

    @Test
    public void subTabTitlesShowWhole() throws Exception {
        Config.init(RuntimeEnvironment.getApplication());
        DatabaseManager.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TimeFragment()).commitNow();
        settle();
        List<String> whole = new ArrayList<>();
        collectWholeTitles(activity.findViewById(R.id.magic_indicator), whole);
        assertEquals(Arrays.asList("概览", "时间轴", "统计"), whole);
    }

    private static void collectWholeTitles(View view, List<String> whole) {
        Rect shown = new Rect();
        // getGlobalVisibleRect returns false for a view with nothing on screen. A visible width
        // smaller than the view's own width means the title is clipped. Only titles passing both
        // checks are kept.
        if (view.getId() == R.id.tv_text && view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth()) {
            whole.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // The walk is depth-first in child order, which fixes the order compared in the
            // assertion.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectWholeTitles(((ViewGroup) view).getChildAt(i), whole);
        }
    }

    private static long type(String name) throws InterruptedException {
        Thread.sleep(2); // ids are the insert millisecond
        RecordType type = new RecordType();
        type.setTypeName(name);
        return DatabaseManager.getInstance().insertRecordType(type);
    }

    private static void record(long typeId, String start, String end) throws InterruptedException {
        Thread.sleep(2);
        Calendar today = Calendar.getInstance();
        Record record = new Record();
        record.setYear(today.get(Calendar.YEAR));
        // Calendar months start at 0, while records use 1 for January.
        record.setMonth(today.get(Calendar.MONTH) + 1);
        record.setDay(today.get(Calendar.DAY_OF_MONTH));
        record.setTypeId(typeId);
        record.setStartTime(start);
        record.setEndTime(end);
        DatabaseManager.getInstance().insertRecord(record);
    }

    /** The lists load on an Rx io thread and deliver on the main looper. */
    static void settle() throws InterruptedException {
        // Twenty rounds of draining the main looper, with 25 ms between them, take about half a
        // second. This lets the io thread finish and its posted results run.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }
}
