package com.jalvazo.bbwy.fragment.first

import com.jalvazo.bbwy.waitFor
import com.jalvazo.bbwy.awaitTrue
import com.jalvazo.bbwy.activity.MainActivity
import androidx.core.view.children
import me.majiajie.pagerbottomtabstrip.PageNavigationView
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem
import com.jalvazo.bbwy.resetSandboxState
import com.jalvazo.bbwy.startMain
import com.nineoldandroids.animation.ValueAnimator
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.ads.BottomTabFactory
import com.jalvazo.bbwy.ads.MaskSettings
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.fragment.second.scratchticket.ScratchTicketFragment
import com.jalvazo.bbwy.tasklist.TaskListAdapter
import com.melnerex.apiclient.apis.adcamp.service.AccountApi
import com.melnerex.apiclient.infrastructure.ApiHostSetting
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.utillibrary.widget.MyListView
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/** Task centre tab: balance and sign-in strip, timed sport tasks, and the "more tasks" targets. */
@RunWith(RobolectricTestRunner::class)
class EarnFragmentTest {
    @Before
    fun startClean() = resetSandboxState()

    private var now = System.currentTimeMillis()
    private lateinit var server: BackendServer
    private lateinit var controller: ActivityController<out FragmentActivity>
    private val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
    private val uncaught = java.util.concurrent.CopyOnWriteArrayList<Throwable>()

    @Before
    fun start() {
        // A background failure shows as this test's failure, not as the app's crash handler ending the JVM.
        Thread.setDefaultUncaughtExceptionHandler { t, e -> System.out.println("Uncaught on " + t.name); e.printStackTrace(System.out); uncaught.add(e) }
        server = BackendServer(18080) { now }.start()
        System.setProperty(ApiHostSetting.PROPERTY, server.baseUrl)
        val app = RuntimeEnvironment.getApplication()
        ActivityStackManager.init(app)
        if (ActivityStackManager.getApplication() !== app) app.registerActivityLifecycleCallbacks(ActivityStackManager.LifecycleListener)
    }

    @After
    fun stop() {
        controller.pause().stop()
        if (controller.get() !is MainActivity) controller.destroy() // (main's end stops the liketime timer, left to its own tests)
        ValueAnimator.clearAllAnimations() // the tabs' looping animations would keep a later test's idle() busy
        MaskSettings.isAreaEnable = -1
        server.stop()
        System.clearProperty(ApiHostSetting.PROPERTY)
        Thread.setDefaultUncaughtExceptionHandler(previousHandler)
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    /** Logs in a user and shows the task_center tab as HomeFragment does ([inMain]: the main screen, which opens on it). */
    private fun openTab(user: String, inMain: Boolean = false): EarnFragment {
        AdCampApiClientDataManager.init()
        AdCampApiClientDataManager.getAppGlobalSetting().blockingFirst()
        AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin(user, "token").blockingFirst()
        if (inMain) {
            controller = startMain()
            shadowOf(Looper.getMainLooper()).idle()
            controller.get().findViewById<PageNavigationView>(R.id.bottom_tab)!!.children
                .first { (it as BaseTabItem).getTitle() == "赚钱" }.performClick() // the server's name of the task_center tab
            shadowOf(Looper.getMainLooper()).idle()
            ValueAnimator.clearAllAnimations() // the other tabs' looping animations would make every later frame crawl
            return controller.get().supportFragmentManager.findFragmentById(R.id.container)!!
                .childFragmentManager.fragments.filterIsInstance<EarnFragment>().single()
        }
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = BottomTabFactory.createFragment("task_center") as EarnFragment
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun cell(strip: RecyclerView, day: Int, id: Int) = strip.getChildAt(day - 1).findViewById<TextView>(id)

    @Test
    fun balanceShowsAndTodaySignsInBehindTheVideo() {
        MaskSettings.isAreaEnable = 1 // area flag on and maskAd off: the sign-in waits for a reward video
        val view = openTab("earn-sign").requireView()
        val strip = view.findViewById<RecyclerView>(R.id.checkInRecyclerView)
        waitFor { strip.childCount == 7 && view.findViewById<TextView>(R.id.myCoins).text.isNotEmpty() }
        assertEquals("0", view.findViewById<TextView>(R.id.myCoins).text.toString())
        assertEquals("≈0.00元", view.findViewById<TextView>(R.id.coinsToMoney).text.toString())
        assertEquals("当日", cell(strip, 1, R.id.descTextView).text.toString())
        assertTrue(strip.getChildAt(1).right <= strip.width) // more than one day of the strip on screen

        cell(strip, 1, R.id.icon).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_confirm).performClick()
        waitFor { view.findViewById<TextView>(R.id.checkInDays).text == "1" && cell(strip, 1, R.id.descTextView).text == "已领" }
        assertEquals("1", view.findViewById<TextView>(R.id.checkInDays).text.toString())
        assertEquals("已领", cell(strip, 1, R.id.descTextView).text.toString())
    }

    @Test
    fun sportTaskCountsDownAndPaysWhenItsTimeIsUp() {
        MaskSettings.isAreaEnable = 0 // no reward video before the claim (an earlier test may have left the flag on)
        val view = openTab("earn-sport", inMain = true).requireView()
        val list = view.findViewById<RecyclerView>(R.id.sportRecyclerView)
        fun button(row: Int) = list.getChildAt(row).findViewById<Button>(R.id.button)
        waitFor { list.childCount == 3 }
        assertEquals("去完成", button(0).text.toString())
        assertTrue(list.getChildAt(2).bottom <= list.height) // every sport task has room

        list.getChildAt(0).performClick()
        waitFor { list.childCount == 3 && Regex("\\d+:\\d\\d").matches(button(0).text) }

        now += TimeUnit.MINUTES.toMillis(5) + 1000 // the walk is over on the server; the row's countdown runs out too
        ValueAnimator.clearAllAnimations() // the other tabs' looping animations would make five minutes of frames crawl
        shadowOf(Looper.getMainLooper()).idleFor(301, TimeUnit.SECONDS)
        waitFor { button(0).text == "立即领取" }
        assertEquals("立即领取", button(0).text.toString())

        list.getChildAt(0).performClick()
        waitFor { list.getChildAt(0).findViewById<TextView>(R.id.progressDesc).text == "1/3" }
        assertEquals("去完成", button(0).text.toString())
        assertEquals(30L, AccountApi.accountService.getUserAccountInfoObservable().blockingFirst().busParam!!.userGoldCoinBalance)
        awaitTrue { view.findViewById<TextView>(R.id.myCoins).text == "30" } // the balance shown follows the reward
    }

    @Test
    fun moreTasksOpenTheirTargets() {
        val fragment = openTab("earn-more")
        val list = fragment.requireView().findViewById<MyListView>(R.id.lv_more_task)
        waitFor { list.adapter.count > 0 }
        // The market-rating task is listed since the settings switch app-market comments on.
        assertEquals(listOf("幸运转盘", "刮刮卡", "应用市场好评", "试玩"), (0 until list.adapter.count).map { (list.adapter.getItem(it) as TaskListAdapter.ListViewItem).name })
        val manager = controller.get().supportFragmentManager

        list.performItemClick(null, 1, 1L)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(manager.fragments.last() is ScratchTicketFragment)
        manager.popBackStackImmediate()

        list.performItemClick(null, 0, 0L)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(manager.fragments.last() is LuckyDrawFragment)

        // A partner app opens by the name in its explanation, on the app market.
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.jalvazo.meng"))
        shadowOf(controller.get().packageManager).addResolveInfoForIntent(market, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "market"; name = "Market" }
        })
        list.performItemClick(null, 3, 3L)
        assertEquals(market.data, shadowOf(controller.get()).nextStartedActivity?.data)
    }
}
