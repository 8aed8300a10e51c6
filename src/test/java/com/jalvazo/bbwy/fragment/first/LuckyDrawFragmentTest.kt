package com.jalvazo.bbwy.fragment.first

import org.junit.Rule
import com.jalvazo.bbwy.BackendRule
import com.jalvazo.bbwy.waitFor
import com.jalvazo.bbwy.resetSandboxState
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.miroto.mumulibrary.manager.ActivityStackManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import android.os.Looper
import android.view.View
import com.jalvazo.bbwy.activity.MainActivity
import com.jalvazo.bbwy.ads.MaskSettings
import com.miroto.mumulibrary.bus.LiveEventBus
import com.nineoldandroids.animation.ValueAnimator
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The wheel tab, started as HomeFragment starts it, shows the chances and the cells the backend holds, and offers a video for more. */
@RunWith(RobolectricTestRunner::class)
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

    @Test
    fun firstLoginOffersTheVideoForANewChance() {
        MaskSettings.isAreaEnable = -1 // a new user: the area answer comes with the first login
        val (_, wheel) = com.jalvazo.bbwy.openMainLoggedOut<LuckyDrawFragment>(server.baseUrl)

        AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin("wheel-new", "token").blockingFirst()
        repeat(5) { AdCampApiClientDataManager.fetchLuckWheel3Prize().blockingFirst() } // today's chances used up
        LiveEventBus.get().getOrCreate("login", Boolean::class.java).post(true) // as the login screen reports it
        val count = wheel.requireView().findViewById<TextView>(R.id.luckDrawCountTextView)
        waitFor { MaskSettings.isAreaEnable == 1 && count.text == "剩余抽奖次数：0" }
        wheel.requireView().findViewById<View>(R.id.startLuckDrawButtonLayout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tips)?.text.toString() == "看广告视频获得抽奖机会")
    }

    @After
    fun loggedOut() {
        ValueAnimator.clearAllAnimations() // the main screen's looping animations would keep a later idle() busy
        AdCampApiClientDataManager.clearByLogout() // later tests expect the sandbox logged out and without the area answer
        MaskSettings.isAreaEnable = -1
    }
}
