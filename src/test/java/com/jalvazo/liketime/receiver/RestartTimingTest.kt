/*
 * Tests restarting TimingService from broadcasts and the path from its notification back into the
 * app. Both tests set the timing service type through a PrefDelegate property and a timing invest
 * id in SettingsStore. They then use UserPresentAndBootCompleteReceiver or the time tick to start
 * the service, and Robolectric's shadow application records the started services and activities
 * for the asserts. LikeTimeController state lasts for the whole test run, so each test stops
 * timing and resets the controller's stored invest id to −1 before it ends.
 */
package com.jalvazo.liketime.receiver

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.activity.LauncherActivity
import com.jalvazo.bbwy.awaitTrue
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.fragment.infrastructure.HomeFragment
import com.jalvazo.liketime.controller.LikeTimeController
import com.jalvazo.liketime.prefs.SettingsStore
import com.jalvazo.liketime.service.TimingService
import com.miroto.mumulibrary.extentions.PrefDelegate
import com.miroto.mumulibrary.manager.ActivityStackManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Boot/unlock and the minute tick start the record timing service again while a record is timed; its notification, tapped where no screen ran, opens the app by its start. */
@RunWith(RobolectricTestRunner::class)
class RestartTimingTest {

    private class ServiceType {
        /**
         * Reads and writes the "timing_service_type" preference and yields −1 when it is unset;
         * the boxed Int class is passed as the stored type.
         */
        var type: Int by PrefDelegate({ "timing_service_type" }, Int::class.javaObjectType, -1)
    }

    @Test
    fun bootAndMinuteTickRestartTheTimingService() {
        val app = RuntimeEnvironment.getApplication()
        ActivityStackManager.init(app)
        ServiceType().type = 1
        // Timing starts while no invest id is set, so the first tick must not start the service.
        LikeTimeController.startTiming(app)
        val shadowApp = shadowOf(app)

        app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(shadowApp.nextStartedService) // nothing is timed yet

        // Invest id 7 marks a record as being timed; it is set both here and on the controller's
        // own store.
        SettingsStore(app).timingInvestId = 7L
        LikeTimeController.database.timingInvestId = 7L // the controller keeps the store it first made
        UserPresentAndBootCompleteReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        // The boot broadcast is delivered by calling onReceive directly, so the start is visible
        // without idling the looper.
        assertEquals(TimingService::class.java.name, shadowApp.nextStartedService.component!!.className)

        // With a record now timed, the minute tick starts the service as well.
        app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(TimingService::class.java.name, shadowApp.nextStartedService.component!!.className)
        LikeTimeController.stopTiming()
        // Reset so later tests see nothing timed.
        LikeTimeController.database.timingInvestId = -1L
    }

    @Test
    fun afterBootTheTimingNotificationOpensTheAppByItsStart() {
        val app = RuntimeEnvironment.getApplication()
        // a process that the boot broadcast starts: the app starts, no screen runs, no settings are loaded
        // (Robolectric keeps one controller and one data manager)
        LikeTimeController.activityClass = null
        AdCampApiClientDataManager::class.java.getDeclaredField("appGlobalSetting").apply { isAccessible = true }.set(AdCampApiClientDataManager, null)
        app.onCreate()
        ServiceType().type = 1
        SettingsStore(app).timingInvestId = 7L
        UserPresentAndBootCompleteReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))

        // The service is built from the intent the boot receiver started and is given one start
        // command, which is expected to have posted the notification read below.
        val service = Robolectric.buildService(TimingService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        try {
            val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            shadowOf(manager).getNotification(20002).contentIntent.send() // the user taps it
            val tapped = shadowOf(app).nextStartedActivity
            assertEquals(LauncherActivity::class.java.name, tapped.component!!.className)
            val launcher = Robolectric.buildActivity(LauncherActivity::class.java, tapped).setup().get()
            launcher.window.decorView.findViewById<View>(R.id.agree)?.performClick() // (accepted in an earlier session)
            // The launcher moves on after a delay, so this waits until it has started a next
            // activity.
            awaitTrue { shadowOf(launcher).peekNextStartedActivity() != null }
            val main = com.jalvazo.bbwy.startMain(shadowOf(launcher).nextStartedActivity).get()
            // The container must hold HomeFragment, so a start from a process with no screens
            // lands on the usual home screen.
            assertTrue(main.supportFragmentManager.findFragmentById(R.id.container) is HomeFragment)
        } finally {
            service.destroy()
            LikeTimeController.stopTiming()
            LikeTimeController.database.timingInvestId = -1L
        }
    }
}
