/*
 * Robolectric tests that write a running timer into SettingsStore and TimingDateHelper, launch
 * TimingActivity against it, then read back what the activity saved to the database and left in
 * the store. setUp inserts a fresh record type for each test. Every later record query is filtered
 * to that type, so records from other types don't count. Records are summed over today and
 * yesterday, so a timer started before midnight is still counted. The timer state is always
 * written before the activity is built.
 */
package com.jalvazo.liketime.ui.time

import android.content.Intent
import android.widget.Button
import com.jalvazo.liketime.R
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.RecordType
import com.jalvazo.liketime.prefs.SettingsStore
import com.miroto.mumulibrary.manager.ActivityStackManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

/** The record timer: stopping saves the timed span, a finished tomato work session becomes a break. */
@RunWith(RobolectricTestRunner::class)
class TimingActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val store = SettingsStore(app)
    private var typeId = 0L

    @Before
    fun setUp() {
        // Both singletons must be initialised before the store or DatabaseManager.getInstance is
        // used below.
        ActivityStackManager.init(app)
        DatabaseManager.init(app)
        // The returned id is the type that startTimer stores and that minutesOfType filters on.
        typeId = DatabaseManager.getInstance().insertRecordType(RecordType().apply { typeName = "读书"; status = "0" })
        store.isTimingMusic = false
        store.isTimeOutVoice = false
    }

    /**
     * Writes the state of a started timer: this test's type, no sub type (-1), the mode number (0
     * in the stop test, 2 in the tomato test), status 0, and the start time. The start is given
     * both as millis and as a date registered with TimingDateHelper.
     */
    private fun startTimer(type: Int, startMillis: Long) {
        store.timingInvestId = typeId
        store.timingSubInvestId = -1L
        store.timingType = type
        store.setTimingStatus(0)
        store.timingTime = startMillis
        val start = Calendar.getInstance().apply { timeInMillis = startMillis }
        TimingDateHelper.addStartDateAt(store, start)
    }

    /**
     * fromService is false in the stop test, where a click ends the timer, and true in the tomato
     * test, where building the activity alone moves the session on.
     */
    private fun intent(fromService: Boolean) = Intent(app, TimingActivity::class.java)
            .putExtra("typeId", typeId).putExtra("subTypeId", -1L).putExtra("fromService", fromService)

    /**
     * Adds up intervalMinites of this test's type on each given day. Calendar.MONTH is zero-based,
     * hence the +1, so March is queried as 3.
     */
    private fun minutesOfType(vararg days: Calendar): Int = days.sumOf { day ->
        DatabaseManager.getInstance().getRecordsEndOrdered(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH))
                .filter { it.typeId == typeId }.sumOf { it.intervalMinites }
    }

    @Test
    fun stopSavesTheTimedSpanAndClearsTheTimer() {
        // Started 30 minutes ago, so the stop must save exactly a 30-minute span.
        val startMillis = System.currentTimeMillis() - 30 * 60 * 1000L
        startTimer(0, startMillis)
        val activity = Robolectric.buildActivity(TimingActivity::class.java, intent(false)).setup().get()

        activity.findViewById<Button>(R.id.btn_stop).performClick()

        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        assertEquals(30, minutesOfType(Calendar.getInstance(), yesterday))
        // A stopped timer leaves -1 as its type and 0 as its start time.
        assertEquals(-1L, store.timingInvestId)
        assertEquals(0L, store.timingTime)
    }

    @Test
    fun endedTomatoWorkSessionIsSavedAndABreakFollows() {
        // Work status 0, on session 4 of the 4 that lead to a big break, with 25-minute sessions.
        // The start 25 minutes ago means the work session has just run out.
        store.tomatoCurrentStatus = 0
        store.tomatoCurrentSession = 4
        store.tomatoWorkSessionsUntilBigBreak = 4
        store.tomatoWorkSessionDuration = 25
        startTimer(2, System.currentTimeMillis() - 25 * 60 * 1000L)

        Robolectric.buildActivity(TimingActivity::class.java, intent(true)).setup()

        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        assertEquals(25, minutesOfType(Calendar.getInstance(), yesterday))
        assertEquals(1, store.tomatoCurrentStatus)
        // the last session before the big break: the break is the big one
        assertEquals(store.tomatoBigBreakDuration * 60L, TimingDateHelper.getTimingDuration(app))

        // The second launch from the service ends the break: status goes back to 0, and after a
        // big break the session count restarts at 1.
        Robolectric.buildActivity(TimingActivity::class.java, intent(true)).setup()
        assertEquals(0, store.tomatoCurrentStatus)
        assertEquals(1, store.tomatoCurrentSession)
    }
}
