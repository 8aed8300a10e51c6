/*
 * Checks the timing service's tick handler for a 60 s countdown. The settings describe a running
 * countdown, the service is created, and its handler is called directly once per simulated elapsed
 * time, with the start time moved back before each call. After the last tick, the timer screen
 * must have been started with fromService set, and the notification with id 20002 must read
 * 00:00:00. The service and the controller's timing are torn down in finally, so a failed
 * assertion does not leak them into later tests.
 */
package com.jalvazo.liketime.service

import android.app.NotificationManager
import android.content.Context
import android.os.Message
import com.jalvazo.liketime.controller.LikeTimeController
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.RecordType
import com.jalvazo.liketime.prefs.SettingsStore
import com.jalvazo.liketime.ui.AddRecordActivity
import com.jalvazo.liketime.ui.time.TimingActivity
import com.miroto.mumulibrary.manager.ActivityStackManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The foreground service's tick: the notification shows the time left, and a countdown reaching or passing zero reopens the timer. */
@RunWith(RobolectricTestRunner::class)
class TimingServiceTest {

    @Test
    fun countdownAtZeroOpensTheTimingScreen() = ticksOpenTheTimingScreen(60_100L)

    @Test
    fun countdownThatPassesZeroBetweenTicksOpensTheTimingScreen() = ticksOpenTheTimingScreen(59_100L, 61_100L) // 1 s left, then 1 s over

    /** A 60 s countdown, ticked once per given time since its start; the last tick opens the timer. */
    private fun ticksOpenTheTimingScreen(vararg millisSinceStart: Long) {
        val app = RuntimeEnvironment.getApplication()
        ActivityStackManager.init(app)
        DatabaseManager.init(app)
        // the activity that starts timing is the one the notification opens
        LikeTimeController.startTiming(Robolectric.buildActivity(AddRecordActivity::class.java).create().get())
        // Drops the activities started during setup, so nextStartedActivity below can only return
        // one that a tick started.
        shadowOf(app).clearNextStartedActivities()
        val store = SettingsStore(app)
        val typeId = DatabaseManager.getInstance().insertRecordType(RecordType().apply { typeName = "跑步"; status = "0" })
        // Music and the timeout voice are switched off before the service is created.
        store.isTimingMusic = false
        store.isTimeOutVoice = false
        store.setMainActivityAlive(true)
        store.timingInvestId = typeId
        // Countdown mode (type 1) of 60 s at status 0 with nothing timed yet; the elapsed time
        // comes only from timingTime below.
        store.timingType = 1
        store.countDownTime = 60L
        store.setTimingStatus(0)
        store.timedTime = 0L

        val controller = Robolectric.buildService(TimingService::class.java).create().startCommand(0, 1)
        try {
            val handler = TimingService.TimingHandler(controller.get())
            for (millis in millisSinceStart) {
                // The start time is set to now minus the elapsed time. 60_100 ms puts the tick 0.1
                // s past the end. 59_100 then 61_100 gives 0.9 s left and then 1.1 s over, so zero
                // falls between two ticks.
                store.timingTime = System.currentTimeMillis() - millis
                // Calls handleMessage directly with an empty message instead of going through the
                // looper, so each listed time gives exactly one tick.
                handler.handleMessage(Message.obtain())
            }

            val started = shadowOf(app).nextStartedActivity
            assertEquals(TimingActivity::class.java.name, started?.component?.className)
            assertTrue(started.getBooleanExtra("fromService", false))
            val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Even 1.1 s past the end, the text is expected to read 00:00:00 rather than a
            // negative time.
            val shown = shadowOf(manager).getNotification(20002)
            assertEquals("00:00:00", shadowOf(shown).contentText)
        } finally {
            controller.destroy()
            LikeTimeController.stopTiming()
        }
    }
}
