// Pending: goes to src/test/java when pom.xml lets App, LauncherActivity, MainActivity and the data managers in
// (they need LoginFragment, Withdraw2Fragment, HomeFragment, LikeTimeController, stepcounter.b.AppConfig, the
// ShareSDK stand-in and mumulibrary's NetworkUtils/RestrictionChecker/LoadDialogView/DeviceIdentity/String.log),
// and androidx.databinding.DataBinderMapperImpl is built. UMConfigure (umeng common 9.5.6) fails bytecode verification
// under Robolectric, so surefire's argLine also needs -XX:+UnlockDiagnosticVMOptions -XX:-BytecodeVerificationRemote.
// Passed against those (other branches' library and stand-ins, placeholders for the other areas' classes).
package com.jalvazo.bbwy.activity

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import backend.BackendServer
import com.jalvazo.bbwy.App
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.melnerex.apiclient.infrastructure.ApiHostSetting
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The launch, once the privacy dialog is accepted, reads the global settings from the backend and opens main. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class LauncherActivityTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = BackendServer(0).start()
        System.setProperty(ApiHostSetting.PROPERTY, server.baseUrl)
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(ApiHostSetting.PROPERTY)
    }

    @Test
    fun acceptedLaunchLoadsServerSettingsAndOpensMain() {
        // Only a restricted session loads the launch data; an unrestricted one goes straight to main.
        val am = RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(am).setBackgroundRestricted(true)
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

        val agree = activity.window.decorView.findViewById<View>(R.id.agree)
        agree.performClick()
        val deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10)
        var started: Intent? = null
        while (started == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
            started = shadowOf(activity).nextStartedActivity
        }
        assertEquals(MainActivity::class.java.name, started?.component?.className)
        // walk_statistic is a tab only the server lists; the embedded offline settings do not.
        assertTrue(AdCampApiClientDataManager.globalInitSetting.menuSetting.any { it.idName == "walk_statistic" })
    }
}
