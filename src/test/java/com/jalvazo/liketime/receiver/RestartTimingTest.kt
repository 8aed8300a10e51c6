package com.jalvazo.liketime.receiver

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.jalvazo.bbwy.activity.MainActivity
import com.jalvazo.liketime.controller.LikeTimeController
import com.jalvazo.liketime.prefs.SettingsStore
import com.jalvazo.liketime.service.TimingService
import com.miroto.mumulibrary.extentions.PrefDelegate
import com.miroto.mumulibrary.manager.ActivityStackManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Boot/unlock and the minute tick start the record timing service again while a record is timed; its notification opens the main screen. */
@RunWith(RobolectricTestRunner::class)
class RestartTimingTest {

    private class ServiceType {
        var type: Int by PrefDelegate({ "timing_service_type" }, Int::class.javaObjectType, -1)
    }

    @Test
    fun bootAndMinuteTickRestartTheTimingService() {
        val app = RuntimeEnvironment.getApplication()
        ActivityStackManager.init(app)
        ServiceType().type = 1
        LikeTimeController.startTiming(app)
        val shadowApp = shadowOf(app)

        app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(shadowApp.nextStartedService) // nothing is timed yet

        SettingsStore(app).timingInvestId = 7L
        LikeTimeController.database.timingInvestId = 7L // the controller keeps the store it first made
        UserPresentAndBootCompleteReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertEquals(TimingService::class.java.name, shadowApp.nextStartedService.component!!.className)

        app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(TimingService::class.java.name, shadowApp.nextStartedService.component!!.className)
        LikeTimeController.stopTiming()
        LikeTimeController.database.timingInvestId = -1L
    }

    @Test
    fun afterBootTheTimingNotificationOpensTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        // a process that the boot broadcast starts: the app starts, no screen runs (Robolectric keeps one controller)
        LikeTimeController.activityClass = null
        app.onCreate()
        ServiceType().type = 1
        SettingsStore(app).timingInvestId = 7L
        UserPresentAndBootCompleteReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))

        val service = Robolectric.buildService(TimingService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        try {
            val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val opens = shadowOf(shadowOf(manager).getNotification(20002).contentIntent).savedIntents.last()
            assertEquals(MainActivity::class.java.name, opens.component!!.className)
        } finally {
            service.destroy()
        }
    }
}
