/*
 * Three Robolectric checks on the app's custom views, each using a plain Activity as context: a
 * SwitchMultiButton inflated from the timer dialog layout, a FlipClockView hour card, and
 * MyItemTouchHelperCallback driving a stub DecDayListView.
 */
package com.jalvazo.liketime.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.view.clock.FlipClockView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LikeTimeViewsTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** The timer dialog's mode tabs come from its layout; selecting one reports its position and text. */
    @Test
    public void switchButtonReportsTheTabOfItsLayout() {
        // Inflating the real layout means the tab texts come from its XML, not from the test.
        View root = LayoutInflater.from(activity).inflate(R.layout.fragment_dialog_set_timer, null);
        SwitchMultiButton button = root.findViewById(R.id.switchmultibutton);
        // A one-element array lets the lambda hand its result back.
        String[] picked = new String[1];
        button.setOnSwitchListener((position, tabText) -> picked[0] = position + ":" + tabText);
        // Selecting tab 1 in code still fires the listener with position 1 and the tab's text.
        button.setSelectedTab(1);
        assertEquals("1:倒计时", picked[0]);
        assertEquals(1, button.getSelectedTab());
    }

    /** The clock's hour card goes from 23 to 00, as FlipClockActivity's ticker expects at midnight. */
    @Test
    public void flipClockWrapsAtItsMaxValue() {
        FlipClockView hour = new FlipClockView(activity);
        // With a maximum of 24 and a current value of 23, one flip wraps to 0 rather than reaching
        // 24.
        hour.setMaxValue(24);
        hour.setClockTime("23");
        hour.flip();
        assertEquals(0, hour.getCurrentValue());
    }

    /** Letting go of a dragged row saves the list order. */
    @Test
    public void droppingADraggedRowSavesTheOrder() {
        boolean[] saved = new boolean[1];
        MyItemTouchHelperCallback callback = new MyItemTouchHelperCallback(new DecDayListView() {
            @Override
            public void onItemMove(int fromPosition, int toPosition) {
            }

            @Override
            public void saveOrder() {
                saved[0] = true;
            }
        });
        RecyclerView recyclerView = new RecyclerView(activity);
        // clearView is the callback an ItemTouchHelper makes when a drag ends. An empty ViewHolder
        // on a bare View is passed, and saveOrder must still be reached.
        callback.clearView(recyclerView, new RecyclerView.ViewHolder(new View(activity)) {
        });
        assertTrue(saved[0]);
    }
}
