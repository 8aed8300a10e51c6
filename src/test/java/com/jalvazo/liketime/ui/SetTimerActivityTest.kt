/*
 * Tests the set-timer screen three ways: picking a start hour through the wheel dialog, reacting
 * to a type-list change broadcast, and showing the stored timer mode. The start-time test moves
 * the JVM's default time zone to one where the current hour is 12, so hour + 1 and hour − 1 stay
 * on today. The old zone is restored in finally because the default is shared by the whole
 * process. pickHours and pickHour drive the dialog as a user would: click the start row, set the
 * hour wheel, then press the positive button.
 */
package com.jalvazo.liketime.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.jalvazo.liketime.R
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.RecordType
import com.jalvazo.liketime.prefs.SettingsStore
import com.jalvazo.liketime.view.SwitchMultiButton
import com.jalvazo.liketime.view.WheelView
import com.miroto.mumulibrary.manager.ActivityStackManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone

/** The timer's start time may not lie in the future: a later pick is refused, an earlier one is taken; type changes made elsewhere show at once; the stored timer mode is shown and kept on open. */
@RunWith(RobolectricTestRunner::class)
class SetTimerActivityTest {

    @Test
    fun startTimeLaterThanNowIsRefused() {
        // a zone where it is about noon now, so one hour either side stays on the same day
        val saved = TimeZone.getDefault()
        // At 03 UTC the offset becomes +9 h, and at 20 UTC it becomes −8 h. Either way the local
        // hour is 12, with the minutes unchanged.
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        TimeZone.setDefault(SimpleTimeZone((12 - utcHour) * 3_600_000, "noon"))
        try {
            pickHours()
        } finally {
            TimeZone.setDefault(saved)
        }
    }

    @Test
    fun typeChangedInTheTypeListShowsInTheOpenTimer() {
        ActivityStackManager.init(RuntimeEnvironment.getApplication())
        DatabaseManager.init(RuntimeEnvironment.getApplication())
        val timer = Robolectric.buildActivity(SetTimerActivity::class.java).setup().get()
        // The count is taken before the new type exists, so the check expects exactly one more.
        val before = timer.findViewById<RecyclerView>(R.id.rv_record_type).adapter!!.itemCount
        val typeList = Robolectric.buildActivity(RecordTypeListActivity::class.java).setup().get()

        DatabaseManager.getInstance().insertRecordType(RecordType().apply { typeName = "读书"; status = "0" })
        typeList.saveOrder() // the type list's change broadcast
        // Delivers the broadcast to the open timer before its list is counted again.
        ShadowLooper.idleMainLooper()

        assertEquals(before + 1, timer.findViewById<RecyclerView>(R.id.rv_record_type).adapter!!.itemCount)
    }

    @Test
    fun storedCountdownModeIsShownAndKeptOnOpen() {
        val app = RuntimeEnvironment.getApplication()
        ActivityStackManager.init(app)
        DatabaseManager.init(app)
        val store = SettingsStore(app)
        store.timingType = 1 // countdown

        val timer = Robolectric.buildActivity(SetTimerActivity::class.java).setup().get()

        assertEquals(1, timer.findViewById<SwitchMultiButton>(R.id.switch_multi_button).selectedTab)
        // Opening the screen must not write a different mode back to the store.
        assertEquals(1, store.timingType)
    }

    private fun pickHours() {
        // Read after the zone change, so this is 12 when called from the first test.
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        ActivityStackManager.init(RuntimeEnvironment.getApplication())
        DatabaseManager.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(SetTimerActivity::class.java).setup().get()
        val startText = activity.findViewById<TextView>(R.id.tv_start_time)

        val before = startText.text.toString()
        // Hour 13 lies in the future, so the start text must stay as it was.
        pickHour(activity, hour + 1)
        assertEquals(before, startText.text.toString())

        pickHour(activity, hour - 1)
        // Hour 11 is accepted. Only the two-digit hour and colon are compared, because the minutes
        // are not set here.
        assertEquals(String.format("%02d:", hour - 1), startText.text.toString().substring(0, 3))
    }

    private fun pickHour(activity: SetTimerActivity, hour: Int) {
        activity.findViewById<android.view.View>(R.id.ll_start_time).performClick()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // Sets the hour wheel straight to the wanted item instead of scrolling it.
        dialog.findViewById<WheelView>(R.id.hour).currentItem = hour
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
    }
}
