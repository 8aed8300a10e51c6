package com.jalvazo.bbwy.activity

import com.jalvazo.bbwy.resetSandboxState
import com.jalvazo.bbwy.waitFor
import com.nineoldandroids.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import backend.BackendServer
import com.jalvazo.bbwy.App
import com.jalvazo.bbwy.R
import androidx.core.view.children
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.ads.MaskSettings
import com.jalvazo.bbwy.fragment.infrastructure.HomeFragment
import me.majiajie.pagerbottomtabstrip.PageNavigationView
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem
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
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The launch, once the privacy dialog is accepted, reads the global settings from the backend and opens main (once) with its tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING) // the first launch shows the privacy dialog; its acceptance may outlive it
class LauncherActivityTest {
    @Before
    fun startClean() = resetSandboxState()

    private lateinit var server: BackendServer

    @Before
    fun start() {
        // On the app's default backend address, which the API clients keep once built.
        server = BackendServer(18080).start()
    }

    @After
    fun stop() {
        AdCampApiClientDataManager.clearByLogout() // later tests expect the sandbox logged out and without the area answer
        MaskSettings.isAreaEnable = -1
        server.stop()
        ValueAnimator.clearAllAnimations() // the tabs' looping animations would keep a later test's idle() busy
    }

    /** Online: the launch is under the backend's control and loads its settings. */
    private fun goOnline() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, online)
    }

    @Test
    fun loggedInLaunchWithTheSplashOpensMainOnce() {
        goOnline()
        AdCampApiClientDataManager.init()
        AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin("launch-user", "token").blockingFirst() // an earlier session's login
        MaskSettings.isAreaEnable = 1 // and its area answer: the splash ad shows
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        activity.window.decorView.findViewById<View>(R.id.agree)?.performClick() // (accepted already when the test before stored it)
        val started = mutableListOf<Intent>()
        val deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(6) // every launch result has come by then
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
            shadowOf(activity).nextStartedActivity?.let { started += it }
        }
        assertEquals(listOf(MainActivity::class.java.name), started.map { it.component?.className })
    }

    @Test
    fun acceptedLaunchLoadsServerSettingsAndOpensMain() {
        goOnline()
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
        // Main shows HomeFragment with the server's tabs in its bottom bar.
        val main = com.jalvazo.bbwy.startMain(started).get()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = main.findViewById<PageNavigationView>(R.id.bottom_tab)!!.children.map { (it as BaseTabItem).getTitle() }.toList()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container) is HomeFragment)
        assertTrue("步数" in tabs && "时间" in tabs && "目标" in tabs)
    }

    @Test
    fun skipTapAfterTheSplashEndedOpensNoSecondMain() {
        goOnline()
        AdCampApiClientDataManager.init()
        AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin("skip-user", "token").blockingFirst()
        MaskSettings.isAreaEnable = 1 // the splash ad shows; its end opens main
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        activity.window.decorView.findViewById<View>(R.id.agree)?.performClick() // (accepted already when a test before stored it)
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS) // the skip button answers 5 s after the launch
        activity.findViewById<View>(R.id.tv_skip).performClick()
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()
        assertEquals(listOf(MainActivity::class.java.name), started)
    }
}
