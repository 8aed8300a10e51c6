/*
 * Holds three tests around dec-days. The first inserts two dec-days, reads them back with
 * getDecDaysPage, binds each through DecDayProvider by hand, and checks the days left; the
 * expected monthly count is worked out with Calendar. The second starts DecDayListActivity,
 * advances the main looper clock two seconds so the colour bar's animation completes, and compares
 * widths. The third opens the add form from the list's add button and checks that no two colour
 * swatches share a colour filter. The add helper fills a DecDay with a fixed background colour and
 * order number; the bind helper creates and binds a holder outside any RecyclerView.
 */
package com.jalvazo.liketime.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.ColorFilter;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.data.converter.DateConverter;
import com.jalvazo.liketime.database.DatabaseManager;
import com.jalvazo.liketime.domain.DecDay;
import com.jalvazo.liketime.ui.decday.AddDecDayActivity;
import com.jalvazo.liketime.ui.decday.DecDayListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Dec-days saved through DatabaseManager come back in list order and show their days left, monthly ones from the next repeat;
 * the list grows a dec-day's colour bar to its title row's width; the add form's colour swatches each draw their own colour.
 */
@RunWith(RobolectricTestRunner.class)
public class DecDayListTest {

    @Test
    public void addedDecDaysShowDaysLeftAndNextMonthlyRepeat() throws Exception {
        DatabaseManager.init(RuntimeEnvironment.getApplication());
        DatabaseManager db = DatabaseManager.getInstance();
        Calendar exam = Calendar.getInstance();
        exam.add(Calendar.DAY_OF_MONTH, 10);
        // The target is 10 days ahead with repeat type 0, so the row should show 10 and hide the
        // repeat label.
        add(db, "exam", exam, 0, 1);
        Calendar rent = Calendar.getInstance();
        rent.add(Calendar.MONTH, -3);
        rent.set(Calendar.DAY_OF_MONTH, 1);
        // Repeat type 1 falls on the 1st of a month three months back. Order 2 places it after the
        // exam, which the checks at positions 0 and 1 rely on.
        add(db, "rent", rent, 1, 2);

        // Page 1 of size 20 holds both dec-days, exam first and rent second.
        List<DecDay> decDays = db.getDecDaysPage(1, 20);
        assertEquals(2, decDays.size());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MultiTypeAdapter adapter = new MultiTypeAdapter(new Items(decDays));
        adapter.register(DecDay.class, new DecDayProvider(activity));

        View examRow = bind(activity, adapter, 0);
        assertEquals("exam", text(examRow, R.id.title));
        assertEquals("10", text(examRow, R.id.tv_day));
        assertEquals(View.GONE, examRow.findViewById(R.id.tv_repeat).getVisibility());

        // The 1st three months ago repeats monthly: the count runs to the coming 1st.
        Calendar today = Calendar.getInstance();
        Calendar next = (Calendar) today.clone();
        next.add(Calendar.MONTH, 1);
        next.set(Calendar.DAY_OF_MONTH, 1);
        // Days left is the day-of-year difference to the next 1st. When that 1st falls in the next
        // year the difference is negative, so this year's length is added. From 20 December in a
        // common year, the next 1st is 1 January: 1 − 354 = −353, plus 365 gives 12.
        int left = next.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR);
        if (left < 0) {
            left += today.getActualMaximum(Calendar.DAY_OF_YEAR);
        }
        View rentRow = bind(activity, adapter, 1);
        // On the 1st itself the next repeat is today, so the row shows that one-character label
        // instead of a number.
        assertEquals(today.get(Calendar.DAY_OF_MONTH) == 1 ? "今" : String.valueOf(left), text(rentRow, R.id.tv_day));
        assertEquals("每月", text(rentRow, R.id.tv_repeat));
    }

    @Test
    public void decDayListGrowsTheColourBarUnderTheTitle() throws Exception {
        DatabaseManager.init(RuntimeEnvironment.getApplication());
        Calendar trip = Calendar.getInstance();
        trip.add(Calendar.DAY_OF_MONTH, 150);
        // The target is 150 days ahead, and order 1 makes it row 0.
        add(DatabaseManager.getInstance(), "trip", trip, 0, 1);
        // as the mine tab's 倒数日 starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DecDayListActivity.class);
        DecDayListActivity activity = Robolectric.buildActivity(DecDayListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the bar's animation, each frame measured

        // Row 0 is the only dec-day; its ll_day width is what the colour bar grows to.
        View row = ((RecyclerView) activity.findViewById(R.id.rv_note)).findViewHolderForAdapterPosition(0).itemView;
        int width = row.findViewById(R.id.ll_day).getWidth();
        assertTrue(width > 0);
        // After the animation, the colour view's width equals ll_day's exactly; the positive-width
        // check rules out both being zero.
        assertEquals(width, row.findViewById(R.id.view_color).getWidth());
    }

    @Test
    public void addFormSwatchesEachDrawTheirOwnColour() {
        DatabaseManager.init(RuntimeEnvironment.getApplication());
        DecDayListActivity list = Robolectric.buildActivity(DecDayListActivity.class).setup().get();
        // The add button's click starts the form. Its intent, taken from the shadow, builds
        // AddDecDayActivity, so the form gets whatever extras the list sends.
        list.findViewById(R.id.iv_add_decday).performClick();
        Intent form = shadowOf(list).getNextStartedActivity();
        RecyclerView colors = Robolectric.buildActivity(AddDecDayActivity.class, form).setup().get().findViewById(R.id.rv_colors);
        colors.measure(0, 0);
        // A 4000 px wide layout is meant to make every swatch a child, which the count comparison
        // below needs.
        colors.layout(0, 0, 4000, 1000);
        Set<ColorFilter> filters = new HashSet<>();
        for (int i = 0; i < colors.getChildCount(); i++) {
            ImageView swatch = colors.getChildAt(i).findViewById(R.id.iv_color);
            // Layer 0 of each swatch's LayerDrawable carries the colour filter. The set keeps one
            // of any equal filters, so two swatches sharing a colour would shrink its size.
            filters.add(((LayerDrawable) swatch.getDrawable()).getDrawable(0).getColorFilter());
        }
        // A set size equal to the item count means every swatch's filter differs from every other.
        assertEquals(colors.getAdapter().getItemCount(), filters.size());
    }

    private static void add(DatabaseManager db, String title, Calendar date, int repeatType, int order) throws InterruptedException {
        DecDay decDay = new DecDay();
        decDay.title = title;
        decDay.targetDate = DateConverter.toDateString(date.getTime());
        decDay.repeatType = repeatType;
        // Every dec-day made here gets the same background colour; none of the checks read it.
        decDay.bgColor = "#f4b46f";
        decDay.orderNum = order;
        db.insertDecDay(decDay);
        // the id is the insert's millisecond
        Thread.sleep(2);
    }

    private static View bind(AppCompatActivity activity, MultiTypeAdapter adapter, int position) {
        // The FrameLayout only serves as the inflation parent. The holder is never attached, so
        // this tests binding without layout.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
