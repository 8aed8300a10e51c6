/*
 * Builds a RecyclerView on a Robolectric activity with one header item and one entry, then lays it
 * out so real rows exist. It checks sticky positions and the text each row's own layout shows. The
 * click listener collects ids into a list, so one assertion can compare every reported id in
 * order.
 */
package com.miroto.utillibrary.settingstickyrecyclerview.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miroto.utillibrary.R;
import com.miroto.utillibrary.data.model.SettingItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Header rows and entries get their own layouts; headers are the sticky rows; a click reports the row's id. */
@RunWith(RobolectricTestRunner.class)
public class SettingRecyclerAdapterTest {
    @Test
    public void rowsFollowTheirKindAndClicksReportTheId() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        SettingRecyclerAdapter adapter = new SettingRecyclerAdapter(0);
        List<Integer> clicked = new ArrayList<>();
        adapter.setOnItemClickListener((id, item) -> clicked.add(id));
        adapter.setItems(Arrays.asList(new SettingItem.Builder(1, "账号", true).build(),
                new SettingItem.Builder(2, "关闭广告", false).build()));
        list.setAdapter(adapter);
        // Measuring and laying out at an exact 480 × 800 makes the RecyclerView create its child
        // rows. Without this step, getChildAt returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        assertTrue(adapter.isStickyPosition(0));
        assertFalse(adapter.isStickyPosition(1));
        assertEquals("账号", ((TextView) list.getChildAt(0).findViewById(R.id.title_txt)).getText().toString());
        assertEquals("关闭广告", ((TextView) list.getChildAt(1).findViewById(R.id.main_txt)).getText().toString());
        list.getChildAt(1).performClick();
        // 2 is the id given to the second item's Builder, which is the row clicked.
        assertEquals(Arrays.asList(2), clicked);
    }
}
