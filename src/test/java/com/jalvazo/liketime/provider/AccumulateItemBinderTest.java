/*
 * Builds one day's list from DatabaseManager.getDayAccumulates and binds it through
 * AccumulateItemBinder and EmptyProvider in a MultiTypeAdapter. It lays the list out in a real
 * RecyclerView and checks the second row. The binder gets its max and total before binding: the
 * max becomes each progress bar's maximum, and the total is the denominator of the percentage. The
 * click listener receives the adapter position of the tapped row.
 */
package com.jalvazo.liketime.provider;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.bean.EmptyItem;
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

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/** The day overview list as OverviewFragment builds it: one row per type of the day's records, largest first, then the blank row. */
@RunWith(RobolectricTestRunner.class)
public class AccumulateItemBinderTest {

    @Test
    public void dayRecordsShowAsTypeRowsWithShareAndTapPosition() throws Exception {
        DatabaseManager.init(RuntimeEnvironment.getApplication());
        DatabaseManager db = DatabaseManager.getInstance();
        // The colour ints are ARGB with full alpha; 0xff… literals are negative Java ints and are
        // compared as the same int values.
        long work = type(db, "work", 0xff3366cc);
        // The pause keeps the two type inserts in different milliseconds.
        Thread.sleep(2);
        long read = type(db, "read", 0xff33aa66);
        record(db, work, "08:00", "10:00");
        record(db, read, "20:00", "20:30");
        record(db, work, "14:00", "15:00");

        // Work sums to 120 + 60 = 180 minutes and read to 30, so largest-first order puts work at
        // index 0 and read at index 1.
        List<RecordAccumulate> day = db.getDayAccumulates(2024, 5, 20);
        AccumulateItemBinder binder = new AccumulateItemBinder();
        int[] tapped = {-1};
        binder.setOnItemClickListener(position -> tapped[0] = position);
        // The max is the largest type's 180 minutes, so each bar shows its type's minutes out of
        // 180.
        binder.setMaxValue(day.get(0).getTotalMinites());
        // The total is 180 + 30 = 210 minutes, the sum over both rows.
        binder.setTotalValue(day.get(0).getTotalMinites() + day.get(1).getTotalMinites());
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(RecordAccumulate.class, binder);
        adapter.register(EmptyItem.class, new EmptyProvider());
        Items items = new Items(day);
        // The trailing EmptyItem makes the third adapter item.
        items.add(new EmptyItem());
        adapter.setItems(items);
        assertEquals(3, adapter.getItemCount());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Exact 1080×1920 specs give all three rows room, so each becomes a laid-out child.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getChildCount());

        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        assertEquals("read", ((TextView) second.itemView.findViewById(R.id.tv_type_name)).getText().toString());
        assertEquals(0xff33aa66, ((TextView) second.itemView.findViewById(R.id.tv_type_name)).getCurrentTextColor());
        // 30 of 210 minutes is 14.285…%; the expected 14.2% shows the value is cut to one decimal.
        assertEquals("14.2%", ((TextView) second.itemView.findViewById(R.id.tv_percent)).getText().toString());
        ProgressBar bar = second.itemView.findViewById(R.id.progress_bar);
        // The maximum is 180 from setMaxValue, and the progress is read's 30 minutes.
        assertEquals(180, bar.getMax());
        assertEquals(30, bar.getProgress());
        assertEquals(0xff33aa66, bar.getProgressTintList().getDefaultColor()); // the bar in the type colour too
        second.itemView.performClick();
        // The listener got adapter position 1, the read row.
        assertEquals(1, tapped[0]);
    }

    private static long type(DatabaseManager db, String name, int color) {
        RecordType type = new RecordType();
        type.setTypeName(name);
        type.setTypeColor(color);
        return db.insertRecordType(type);
    }

    private static void record(DatabaseManager db, long typeId, String start, String end) throws InterruptedException {
        Thread.sleep(2); // record ids are the insert millisecond
        Record record = new Record();
        // Every record uses 2024-05-20, the same date the query above reads.
        record.setYear(2024);
        record.setMonth(5);
        record.setDay(20);
        record.setTypeId(typeId);
        record.setStartTime(start);
        record.setEndTime(end);
        db.insertRecord(record);
    }
}
