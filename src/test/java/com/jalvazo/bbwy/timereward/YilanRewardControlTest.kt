package com.jalvazo.bbwy.timereward

import org.junit.Before
import com.jalvazo.bbwy.resetSandboxState
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.mumulibrary.tool.ITimer
import com.miroto.mumulibrary.tool.floattimer.FloatTimerManager
import com.dinuscxj.progressbar.CircleProgressBar
import com.jalvazo.bbwy.BackendRule
import com.jalvazo.bbwy.awaitTrue
import com.jalvazo.bbwy.openMineTab
import com.jalvazo.bbwy.ads.MaskSettings
import com.jalvazo.bbwy.fragment.second.hs.WatchVideoToEarnHsFragment
import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.melnerex.apiclient.apis.adcamp.service.AccountApi
import org.junit.After
import kotlin.concurrent.thread
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Short-video feed: a logged-out viewer's timed round ends in the login popup and claims nothing; a logged-in
 * viewer's rounds on the 视频 tab pay their coins.
 */
@RunWith(RobolectricTestRunner::class)
class YilanRewardControlTest {
    @Before
    fun startClean() = resetSandboxState()

    @get:Rule
    val backend = BackendRule()

    @After
    fun loggedOut() {
        AdCampApiClientDataManager.clearByLogout() // later tests expect the sandbox logged out and without the area answer
        MaskSettings.isAreaEnable = -1
    }

    /**
     * The timer counts on real time, so once [timer] runs a round of [seconds] it is moved to the round's last second
     * instead of waiting for it, from a thread of its own (the round's ticks may keep the main looper busy); the main
     * looper runs until [done].
     */
    private fun skipRound(timer: () -> ITimer?, seconds: Int, done: () -> Boolean) {
        val skip = thread {
            repeat(1000) { if (timer()?.takeIf { it.isRunning() && it.isReady() }?.setProgress((seconds - 1) * 40f) != null) return@thread else Thread.sleep(10) }
        }
        awaitTrue(done)
        skip.join()
    }

    class FeedPage : BaseFragment() {
        override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View = FrameLayout(requireContext())
    }

    @Test
    fun loggedOutRunEndsInTheLoginPopupWithoutAClaim() {
        val app = RuntimeEnvironment.getApplication()
        ActivityStackManager.init(app)
        // Earlier tests in this JVM keep the first Application in the manager and may have logged in.
        if (ActivityStackManager.getApplication() !== app) app.registerActivityLifecycleCallbacks(ActivityStackManager.LifecycleListener)
        AdCampApiClientDataManager.clearByLogout()
        val activity = Robolectric.buildActivity(BaseFragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        val page = FeedPage()
        activity.loadRootFragment(container.id, page)
        shadowOf(Looper.getMainLooper()).idle()
        val control = YilanRewardControl(page, "video", "7")
        val before = control.rewardCount

        // The attached control starts a logged-out round of 24 s; its reward point comes from the timer's own thread.
        val view = LayoutInflater.from(activity).inflate(R.layout.timer_layout, null)
        FloatTimerManager.attach(page.lifecycle, control, view)
        skipRound({ control.timer }, 24) { ShadowDialog.getLatestDialog() != null }

        assertEquals(24 * 40, view.findViewById<CircleProgressBar>(R.id.time_reward_progress).max) // the ring counts the round
        assertEquals(before, control.rewardCount)
    }

    @Test
    fun twoRoundsOnTheVideoTabPayTheirCoins() {
        AdCampApiClientDataManager.init()
        ApiConfig.getInstance().setApiHost(backend.server.baseUrl)
        AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin("video-user", "token").blockingFirst()
        AdCampApiClientDataManager.getAppGlobalSetting().blockingFirst()
        MaskSettings.isAreaEnable = 1 // the area answer of an earlier login: the 视频 tab shows
        val activity = openMineTab("视频")
        val feed = activity.supportFragmentManager.findFragmentById(R.id.container)!!
            .childFragmentManager.fragments.filterIsInstance<WatchVideoToEarnHsFragment>().single()
        val field = WatchVideoToEarnHsFragment::class.java.getDeclaredField("rewardControl").apply { isAccessible = true }
        val control = { field.get(feed) as YilanRewardControl? }
        val coins = { AccountApi.accountService.getUserAccountInfoObservable().blockingFirst().busParam!!.userGoldCoinBalance }
        val start = coins()
        awaitTrue { control() != null } // the tab makes its control a second after it shows; the rounds' thread reads its timer

        // the backend's rounds last 30 s and pay 20 coins each
        skipRound({ control()?.timer }, 30) { coins() == start + 20 }
        skipRound({ control()?.timer }, 30) { coins() == start + 40 }
        control()!!.destroy() // its next round would count on into later tests
    }
}
