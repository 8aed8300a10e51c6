/*
 * Stores one note, opens the note list and waits for the list to show it, then taps the day-report
 * button and reads the intent it starts. The test polls because the list can fill after setup
 * returns.
 */
package com.jalvazo.liketime.ui.dialy

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalvazo.liketime.R
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.Note
import com.jalvazo.liketime.ui.time.DayReportActivity
import com.miroto.mumulibrary.manager.ActivityStackManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar

/** Diary: the list shows the stored notes, and its day-report button opens today's report (1-based month). */
@RunWith(RobolectricTestRunner::class)
class NoteListActivityTest {

    @Test
    fun listsNotesAndOpensTodaysReport() {
        ActivityStackManager.init(RuntimeEnvironment.getApplication())
        DatabaseManager.init(RuntimeEnvironment.getApplication())
        DatabaseManager.getInstance().insertNote(Note().apply {
            id = System.currentTimeMillis(); title = "walk"; content = "5 km"; createDate = "2024-03-05 08:00:00"; status = 0
        })
        val activity = Robolectric.buildActivity(NoteListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_note)
        // Up to 40 rounds of idling plus a 25 ms sleep, about one second in all, before the count
        // is asserted anyway.
        for (i in 0 until 40) {
            if (list.adapter!!.itemCount > 0) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(25)
        }
        assertEquals(1, list.adapter!!.itemCount)
        // With one note present, the empty tip must be gone.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_empty_tip).visibility)

        activity.findViewById<View>(R.id.iv_day_report).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DayReportActivity::class.java.name, started.component!!.className)
        // Calendar.MONTH is zero-based, so in March it gives 2 and the extra is expected to be 3.
        assertEquals(Calendar.getInstance()[Calendar.MONTH] + 1, started.getIntExtra("month", 0))
    }
}
