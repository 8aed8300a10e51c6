/*
 * Stores a record type as the timed item in the settings store, with timing type 1 and a
 * count-down time of 600, and opens the flip clock. It then posts a Timestamp of 120 on the
 * default EventBus. The screen must keep the display on, show the type's name and show 00:08:00.
 * Tapping the timing area must start the timer screen.
 */
package com.jalvazo.liketime.ui.time

import android.view.WindowManager
import android.widget.TextView
import com.jalvazo.liketime.R
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.RecordType
import com.jalvazo.liketime.holder.timing.Timestamp
import com.jalvazo.liketime.prefs.SettingsStore
import com.miroto.mumulibrary.manager.ActivityStackManager
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The flip clock keeps the screen on, shows the timed record's countdown and reopens its timer on tap. */
@RunWith(RobolectricTestRunner::class)
class FlipClockActivityTest {

    @Test
    fun showsTheRunningCountdownAndReopensTheTimer() {
        val app = RuntimeEnvironment.getApplication()
        ActivityStackManager.init(app)
        DatabaseManager.init(app)
        val store = SettingsStore(app)
        // The id returned by the insert becomes the timed item, and the clock shows that type's
        // name.
        store.timingInvestId = DatabaseManager.getInstance().insertRecordType(RecordType().apply { typeName = "冥想"; status = "0" })
        store.timingType = 1
        store.countDownTime = 600L

        val controller = Robolectric.buildActivity(FlipClockActivity::class.java).setup()
        val activity = controller.get()
        // The stamp is posted after setup, once the screen has been built.
        EventBus.getDefault().post(Timestamp(120L))

        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        assertEquals("冥想", activity.findViewById<TextView>(R.id.tv_timing_name).text.toString())
        // 600 - 120 = 480 seconds, which formats as 00:08:00, so both values are read as seconds.
        assertEquals("00:08:00", activity.findViewById<TextView>(R.id.tv_timing).text.toString())
        activity.findViewById<android.view.View>(R.id.cl_timing).performClick()
        assertEquals(TimingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The activity is destroyed at the end because the default EventBus instance is shared
        // across the process.
        controller.destroy()
    }
}
