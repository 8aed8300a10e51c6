package com.jalvazo.bbwy.fragment.first

import org.junit.Rule
import com.jalvazo.bbwy.BackendRule
import com.jalvazo.bbwy.waitFor
import com.jalvazo.bbwy.awaitTrue
import com.jalvazo.bbwy.resetSandboxState
import com.jalvazo.bbwy.touch
import androidx.core.view.children
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.miroto.mumulibrary.manager.ActivityStackManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import android.view.View
import com.jalvazo.bbwy.activity.MainActivity
import com.jalvazo.bbwy.ads.MaskSettings
import com.miroto.mumulibrary.bus.LiveEventBus
import com.nineoldandroids.animation.ValueAnimator
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The wheel tab on a phone-sized screen, started as HomeFragment starts it, shows the chances and the cells the backend holds, and offers a video for more. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
class LuckyDrawFragmentTest {
    @Before
    fun startClean() = resetSandboxState()

    @get:Rule
    val backend = BackendRule()
    private val server get() = backend.server

    @Test
    fun wheelShowsServerChancesAndPrizes() {
        ActivityStackManager.init(RuntimeEnvironment.getApplication()) // as App does at start
        AdCampApiClientDataManager.init()
        ApiConfig.getInstance().setApiHost(server.baseUrl) // init keeps the first run's host for the whole sandbox
        AdCampApiClientDataManager.getAppGlobalSetting().blockingFirst()
        AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin("wheel-user", "token").blockingFirst()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = LuckyDrawFragment::class.java.getDeclaredConstructor().newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val count = fragment.requireView().findViewById<TextView>(R.id.luckDrawCountTextView)
        waitFor { count.text.startsWith("剩余抽奖次数") }
        val server = AdCampApiClientDataManager.getLuckyWheel3PrizeInfo().blockingFirst()
        assertEquals("剩余抽奖次数：${server.prizeInfo.lotteryCount}", count.text.toString())
        assertEquals("金币${server.prizeList[0].coins}",
            fragment.requireView().findViewById<TextView>(R.id.luckDrawTextView1).text.toString())
    }

    /** Touches the main screen's 转盘 tab, as a user does, and returns [wheel]. */
    private fun touchWheelTab(wheel: LuckyDrawFragment) = wheel.also {
        touch(it.requireActivity().findViewById<me.majiajie.pagerbottomtabstrip.PageNavigationView>(R.id.bottom_tab)!!.children
            .first { tab -> (tab as me.majiajie.pagerbottomtabstrip.item.BaseTabItem).getTitle() == "转盘" })
    }

    /** A new user draws the first five chances (then [extra]), is reported logged in on the wheel tab and taps "start". */
    private fun tapStartWithChancesUsed(user: String, extra: () -> Unit = {}): LuckyDrawFragment {
        MaskSettings.isAreaEnable = -1 // a new user: the area answer comes with the first login
        val (_, wheel) = com.jalvazo.bbwy.openMainLoggedOut<LuckyDrawFragment>(server.baseUrl)

        AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin(user, "token").blockingFirst()
        repeat(5) { AdCampApiClientDataManager.fetchLuckWheel3Prize().blockingFirst() } // today's chances used up
        extra()
        LiveEventBus.get().getOrCreate("login", Boolean::class.java).post(true) // as the login screen reports it
        waitFor { MaskSettings.isAreaEnable == 1 }
        // the wheel reads the area answer when its chances arrive, which may come first; the tab's refresh fetches them again
        LiveEventBus.get().getOrCreate("refresh_current", Boolean::class.java).post(true)
        waitFor { wheel.requireView().findViewById<View>(R.id.luckDrawDescImageView).visibility == View.GONE }
        ValueAnimator.clearAllAnimations() // the walk tab's pendants bob for ever, which would make later frames crawl
        touch(touchWheelTab(wheel).requireView().findViewById(R.id.startLuckDrawButtonLayout))
        return wheel
    }

    @Test
    fun firstLoginOffersTheVideoForANewChance() {
        System.setProperty("backend.wheelWait", "0") // no wait after the last draw
        tapStartWithChancesUsed("wheel-new")
        assertTrue(ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tips)?.text.toString() == "看广告视频获得抽奖机会")
    }

    @Test
    fun lastDrawStartsTheCountdown() {
        val wheel = tapStartWithChancesUsed("wheel-wait").requireView()
        assertEquals(View.VISIBLE, wheel.findViewById<View>(R.id.countDownGroup).visibility)
        assertTrue(wheel.findViewById<TextView>(R.id.countDownDesc2).text.matches(Regex("[12]:[0-5]\\d"))) // of the default 120 s
        assertEquals("抽奖倒计时中，过会再来试试手气吧~", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun videoChancesStopAtTheDailyCap() {
        System.setProperty("backend.wheelWait", "0")
        tapStartWithChancesUsed("wheel-cap") { // the default ten video chances of today, each drawn
            repeat(10) { AdCampApiClientDataManager.watchVideoToGetLuckWheel3Chance().blockingFirst(); AdCampApiClientDataManager.fetchLuckWheel3Prize().blockingFirst() }
        }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_confirm).performClick() // the video plays and rewards
        awaitTrue { ShadowToast.getTextOfLatestToast() == "今日看视频抽奖次数已用完，明天再来吧~" }
    }

    @Test
    fun refusedDrawStopsTheWheel() {
        val wheel = touchWheelTab(com.jalvazo.bbwy.openMainLoggedOut<LuckyDrawFragment>(server.baseUrl).second)
        AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin("wheel-refused", "token").blockingFirst()
        LiveEventBus.get().getOrCreate("login", Boolean::class.java).post(true)
        val view = wheel.requireView()
        awaitTrue { view.findViewById<TextView>(R.id.luckDrawCountTextView).text == "剩余抽奖次数：5" }
        ValueAnimator.clearAllAnimations()
        repeat(5) { AdCampApiClientDataManager.fetchLuckWheel3Prize().blockingFirst() } // drawn elsewhere: the server refuses the next draw

        touch(view.findViewById(R.id.startLuckDrawButtonLayout))
        awaitTrue { ShadowToast.getTextOfLatestToast() == "抽奖次数已用完" }
        val shown = ShadowToast.shownToastCount()
        touch(view.findViewById(R.id.startLuckDrawButtonLayout)) // a later tap asks the server again
        waitFor { ShadowToast.shownToastCount() > shown }
        assertEquals("抽奖次数已用完", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun fragmentCellAddsAPhoneFragmentAndLeavesRulesAndWithdrawInReach() {
        System.setProperty("backend.wheelFragmentChance", "100") // every draw lands on the fragment cell
        val wheel = touchWheelTab(com.jalvazo.bbwy.openMainLoggedOut<LuckyDrawFragment>(server.baseUrl).second)
        AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin("wheel-fragment", "token").blockingFirst()
        LiveEventBus.get().getOrCreate("login", Boolean::class.java).post(true)
        val view = wheel.requireView()
        awaitTrue { view.findViewById<TextView>(R.id.luckDrawTextView7).text == "手机碎片X1" }
        ValueAnimator.clearAllAnimations()

        for (drawn in 1..2) {
            touch(view.findViewById(R.id.startLuckDrawButtonLayout))
            awaitTrue { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.incFragmentTextView)?.text.toString() == "X1" }
            awaitTrue { view.findViewById<TextView>(R.id.huaweiFragmentProgressTextView).text == "$drawn/10" }
            touch(ShadowDialog.getLatestDialog().findViewById(R.id.continueButton))
        }
        // the cell the wheel is on is orange, the others yellow
        assertEquals(listOf(0xFFE5D95B.toInt(), 0xFFE5955B.toInt()), listOf(R.id.luckDrawLayout6, R.id.luckDrawLayout7)
            .map { (view.findViewById<View>(it).background as android.graphics.drawable.GradientDrawable).color!!.defaultColor })
        touch(view.findViewById(R.id.rulesImageView))
        assertTrue(ShadowDialog.getLatestDialog().let { it is com.jalvazo.bbwy.dialog.LuckDrawRulesAlert && it.isShowing })
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton))
        touch(view.findViewById(R.id.withdrawHuaweiButton))
        assertEquals("您的手机碎片还不够哦, 继续加油~", ShadowToast.getTextOfLatestToast())
    }

    @After
    fun loggedOut() {
        ValueAnimator.clearAllAnimations() // the main screen's looping animations would keep a later idle() busy
        AdCampApiClientDataManager.clearByLogout() // later tests expect the sandbox logged out and without the area answer
        MaskSettings.isAreaEnable = -1
        listOf("wheelWait", "wheelFragmentChance").forEach { System.clearProperty("backend.$it") }
    }
}
