package com.jalvazo.bbwy.fragment.first

import com.jalvazo.bbwy.resetSandboxState
import com.jalvazo.bbwy.startMain
import com.jalvazo.bbwy.openMineTab
import com.jalvazo.bbwy.awaitTrue
import com.jalvazo.bbwy.fragment.second.LoginFragment
import android.os.Looper
import android.view.View
import org.robolectric.Shadows.shadowOf
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.jalvazo.bbwy.App
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.ads.AppSettingsLoader
import com.jalvazo.bbwy.ads.MaskSettings
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.fragment.second.balancerecord.BalanceRecordFragment
import com.jalvazo.bbwy.fragment.second.FastEarnFragment
import com.jalvazo.bbwy.activity.MainActivity
import com.jalvazo.bbwy.activity.PackageActivity
import androidx.core.view.children
import me.majiajie.pagerbottomtabstrip.PageNavigationView
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem
import org.robolectric.shadows.ShadowToast
import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.nineoldandroids.animation.ValueAnimator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The default menu's "mine-earn" tab lists its rows (no fast-earn rows without the area flag, which a login through the tab
 * brings) and the bill row opens the balance records.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class Mine2FragmentTest {
    @Before
    fun startClean() = resetSandboxState()

    private var accountAge = 0L // how long before now the backend creates an account
    private val server = BackendServer(0) { System.currentTimeMillis() - accountAge }.start()

    @Before
    fun clearAnimations() = ValueAnimator.clearAllAnimations() // a looping animation of an earlier test's screen never lets idle() end

    @After
    fun stop() {
        ValueAnimator.clearAllAnimations()
        AdCampApiClientDataManager.clearByLogout() // later tests expect the sandbox logged out and without the area answer
        MaskSettings.isAreaEnable = -1
        server.stop()
    }

    /** The menu rows, laid out as the screen shows them. */
    private fun rows(mine: Mine2Fragment): List<View> {
        val list = mine.requireView().findViewById<RecyclerView>(R.id.mineRecyclerView)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun titles(mine: Mine2Fragment) = rows(mine).map { it.findViewById<TextView>(R.id.titleTextView).text.toString() }

    /** A new user opens the tab (the default menu: the backend's lists tabs that animate for ever here) and taps login. */
    private fun openTabAndLogIn(afterOpen: (Mine2Fragment) -> Unit = {}): Pair<MainActivity, Mine2Fragment> {
        MaskSettings.isAreaEnable = -1 // a new user: no area answer before the first login
        AdCampApiClientDataManager.init()
        ApiConfig.getInstance().setApiHost(server.baseUrl)
        AdCampApiClientDataManager.clearByLogout()
        AdCampApiClientDataManager.setOffLineGlobalInitSetting(AppSettingsLoader.getAppGlobalSetting()!!)
        val activity = openMineTab()
        AdCampApiClientDataManager.getAppGlobalSetting().blockingFirst() // the backend's settings (ads not masked)
        fun idle() = shadowOf(Looper.getMainLooper()).idle()
        val mine = activity.supportFragmentManager.findFragmentById(R.id.container)!!
            .childFragmentManager.fragments.filterIsInstance<Mine2Fragment>().single()
        afterOpen(mine)

        mine.requireView().findViewById<View>(R.id.loginTextView).performClick()
        idle()
        val login = activity.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().single()
        login.requireView().findViewById<View>(R.id.iv_btn_agree).performClick()
        idle()
        login.requireView().findViewById<View>(R.id.login_wechat).performClick()
        return activity to mine
    }

    @Test
    fun loginThroughTheTabBringsTheFastEarnRows() {
        val (_, mine) = openTabAndLogIn { assertEquals("兑换现金", titles(it).first()) }
        awaitTrue { titles(mine).take(2) == listOf("快速提现", "快速赚钱") }
    }

    @Test
    fun withdrawOpensTheWalletWhereTheBackendAnswersTheAreaOff() {
        System.setProperty("backend.areaEnable", "false")
        try {
            val (activity, mine) = openTabAndLogIn()
            awaitTrue { MaskSettings.isAreaEnable == 0 } // the login stores the backend's answer
            while (shadowOf(activity).nextStartedActivity != null) {}

            resetSandboxState()
            rows(mine).first { it.findViewById<TextView>(R.id.titleTextView).text == "兑换现金" }.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(PackageActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        } finally {
            System.clearProperty("backend.areaEnable")
        }
    }

    @Test
    fun rowsFollowTheAreaFlagAndBillOpensTheRecords() {
        MaskSettings.isAreaEnable = -1 // a login of an earlier test may have stored the backend's area answer
        AdCampApiClientDataManager.init()
        ApiConfig.getInstance().setApiHost(server.baseUrl)
        AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin("mine2-user", "token").blockingFirst()
        AdCampApiClientDataManager.setOffLineGlobalInitSetting(AppSettingsLoader.getAppGlobalSetting()!!)
        val activity = openMineTab()
        val mine = activity.supportFragmentManager.findFragmentById(R.id.container)!!
            .childFragmentManager.fragments.filterIsInstance<Mine2Fragment>().single()

        val rows = rows(mine)
        assertEquals(listOf("兑换现金", "我的账单", "用户意见", "常见问题", "联系客服"),
            rows.map { it.findViewById<TextView>(R.id.titleTextView).text.toString() })
        rows[1].performClick()
        activity.supportFragmentManager.executePendingTransactions()
        activity.supportFragmentManager.fragments.filterIsInstance<BalanceRecordFragment>().single()
    }

    @Test
    fun quickEarnOpensOnceTheAccountIsADayOld() {
        AdCampApiClientDataManager.init()
        ApiConfig.getInstance().setApiHost(server.baseUrl)
        AdCampApiClientDataManager.getAppGlobalSetting().blockingFirst() // the stand-in's menu: "收益" is the mine-earn tab
        AdCampApiClientDataManager.getAnswerUserBaseInfoByWeChatLogin("quick-earn-new", "token").blockingFirst() // as the login page does
        MaskSettings.isAreaEnable = 1 // the backend's area answer, as the mine tabs store it
        val activity = startMain().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<PageNavigationView>(R.id.bottom_tab)!!.children.first { (it as BaseTabItem).getTitle() == "收益" }.performClick()
        ValueAnimator.clearAllAnimations()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.fragments
            .filterIsInstance<Mine2Fragment>().single().requireView().findViewById<RecyclerView>(R.id.mineRecyclerView)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        val quickEarn = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<TextView>(R.id.titleTextView).text == "快速赚钱" }
        quickEarn.performClick()
        ValueAnimator.clearAllAnimations()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("注册需满1天", ShadowToast.getTextOfLatestToast())

        accountAge = 2 * 86_400_000L
        AdCampApiClientDataManager.getAnswerUserBaseInfoByWeChatLogin("quick-earn-old", "token").blockingFirst() // an account of two days ago
        resetSandboxState()
        quickEarn.performClick()
        ValueAnimator.clearAllAnimations()
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.executePendingTransactions()
        val fastEarn = activity.supportFragmentManager.fragments.filterIsInstance<FastEarnFragment>().single()
        assertTrue(activity.getNoticeNotifier().hasObservers())
        fastEarn.pop()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.getNoticeNotifier().hasObservers()) // the page left takes its notice observer with it
    }
}
