package com.jalvazo.bbwy.fragment.second.webview

import org.junit.Rule
import com.jalvazo.bbwy.BackendRule
import com.jalvazo.bbwy.resetSandboxState
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.data.enums.StaticPageKey
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.tbs.TbsWebView
import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.manager.ActivityStackManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.annotation.Config
import java.time.Duration
import com.jalvazo.bbwy.awaitTrue
import com.melnerex.apiclient.apis.adcamp.service.AccountApi
import android.widget.GridView
import com.jalvazo.bbwy.openMineTab
import com.jalvazo.bbwy.fragment.first.MineFragment

/** A static page named in the backend's global settings opens in the in-app web page with its title and address; the Mine tab's tutorial pays its prize once, after a minute on the page. */
@RunWith(RobolectricTestRunner::class)
class TbsWebViewFragmentTest {
    @Before
    fun startClean() = resetSandboxState()

    @get:Rule
    val backend = BackendRule()
    private val server get() = backend.server

    @Test
    fun opensTheAboutPageOfTheGlobalSettings() {
        ActivityStackManager.init(RuntimeEnvironment.getApplication()) // as App does at start
        AdCampApiClientDataManager.init()
        ApiConfig.getInstance().setApiHost(server.baseUrl)
        AdCampApiClientDataManager.getAppGlobalSetting().blockingFirst()
        val activity = Robolectric.buildActivity(BaseFragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        // as the Settings "about us" row opens it
        val staticPage = AdCampApiClientDataManager.getStaticPage(StaticPageKey.AboutUs.value)!!
        val page = TbsWebViewFragment.create(staticPage.pageName, staticPage.dataUrl)
        activity.loadRootFragment(container.id, page)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("关于我们", page.requireView().findViewById<TextView>(R.id.tv_top_tool_bar_title).text.toString())
        assertEquals(server.baseUrl + "page/ABOUT_US", page.requireView().findViewById<TbsWebView>(R.id.web_view).url)
    }

    @Test
    @Config(instrumentedPackages = ["com.jalvazo.bbwy.fragment.second.webview"]) // so the page reads Robolectric's clock
    fun mineTutorialPaysItsPrizeOnceAfterAMinute() {
        AdCampApiClientDataManager.init()
        ApiConfig.getInstance().setApiHost(server.baseUrl)
        AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin("tutorial-user", "token").blockingFirst()
        AdCampApiClientDataManager.getAppGlobalSetting().blockingFirst()
        val activity = openMineTab()
        com.nineoldandroids.animation.ValueAnimator.clearAllAnimations() // a looping animation of another tab would never let idle() end
        val mine = activity.supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        val closeTutorial = { minutesRead: Long ->
            mine.requireView().findViewById<GridView>(R.id.help_center_grid_view).performItemClick(null, 2, 2) // the tutorial
            shadowOf(Looper.getMainLooper()).idle()
            val page = activity.supportFragmentManager.fragments.filterIsInstance<TbsWebViewFragment>().single()
            ShadowSystemClock.advanceBy(Duration.ofMinutes(minutesRead).plusSeconds(1))
            page.requireView().findViewById<View>(R.id.iv_top_tool_bar_close).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val coins = { AccountApi.accountService.getUserAccountInfoObservable().blockingFirst().busParam!!.userGoldCoinBalance }
        closeTutorial(0) // left before a minute: no prize yet
        assertEquals("请耐心看完攻略！", ShadowToast.getTextOfLatestToast())
        assertEquals(0L, coins())
        closeTutorial(1)
        awaitTrue { coins() == 100L }
        closeTutorial(1) // the prize is kept as claimed
        assertEquals(100L, coins())
    }

    @org.junit.After
    fun loggedOut() {
        AdCampApiClientDataManager.clearByLogout() // later tests expect the sandbox logged out and without the area answer
        com.jalvazo.bbwy.ads.MaskSettings.isAreaEnable = -1
    }
}
