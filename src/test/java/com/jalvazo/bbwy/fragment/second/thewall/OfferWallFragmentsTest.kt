package com.jalvazo.bbwy.fragment.second.thewall

import com.jalvazo.bbwy.waitFor
import com.jalvazo.bbwy.awaitTrue
import com.jalvazo.bbwy.touch
import android.Manifest
import androidx.recyclerview.widget.RecyclerView
import com.jalvazo.bbwy.adapter.HallTask2Adapter
import com.jalvazo.bbwy.ads.MokuManager
import org.junit.Assert.assertEquals
import com.jalvazo.bbwy.resetSandboxState
import com.jalvazo.bbwy.startMain
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.duoyou.task.sdk.WebViewFragment
import com.flashgame.xswsdk.XSWWallActivity
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.view.LoadingView
import com.melnerex.apiclient.infrastructure.ApiHostSetting
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.xianwan.sdklibrary.page.XWPageFragment
import org.junit.After
import androidx.core.view.children
import androidx.viewpager.widget.ViewPager
import com.jalvazo.bbwy.activity.MainActivity
import com.jalvazo.bbwy.ads.MaskSettings
import com.nineoldandroids.animation.ValueAnimator
import me.majiajie.pagerbottomtabstrip.PageNavigationView
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.TimeUnit

/**
 * Task hall pages 2 and 3: the DuoYou and XianWan walls are embedded for the logged-in user; on page 1
 * the shop button off the first tab opens the user's own tasks, and a category lists the XSW tasks of its type, a touch
 * on a row opening its task's detail.
 */
@RunWith(RobolectricTestRunner::class)
class OfferWallFragmentsTest {
    @Before
    fun startClean() = resetSandboxState()

    private lateinit var server: BackendServer
    private lateinit var controller: ActivityController<FragmentActivity>

    @Before
    fun start() {
        server = BackendServer(18080).start()
        System.setProperty(ApiHostSetting.PROPERTY, server.baseUrl)
        val app = RuntimeEnvironment.getApplication()
        ActivityStackManager.init(app)
        if (ActivityStackManager.getApplication() !== app) app.registerActivityLifecycleCallbacks(ActivityStackManager.LifecycleListener)
        AdCampApiClientDataManager.init()
        AdCampApiClientDataManager.getAppGlobalSetting().blockingFirst()
        AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin("wall-user", "token").blockingFirst()
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    }

    private var main: ActivityController<MainActivity>? = null

    @After
    fun stop() {
        main?.pause()?.stop() // (main's end stops the liketime timer, left to its own tests)
        // the main screen registered the tick receiver on this test's app, which the next test no longer has
        com.jalvazo.liketime.controller.LikeTimeController::class.java.getDeclaredField("tickReceiver").apply { isAccessible = true }
            .set(com.jalvazo.liketime.controller.LikeTimeController, null)
        ValueAnimator.clearAllAnimations()
        MaskSettings.isAreaEnable = -1
        System.clearProperty("xlx.ecpm")
        controller.pause().stop().destroy()
        MokuManager::class.java.getDeclaredField("apiDataHelper").apply { isAccessible = true }.set(null, null) // later tests expect the wall unopened
        server.stop()
        System.clearProperty(ApiHostSetting.PROPERTY)
    }

    /** Shows the page as HallMainFragment's pager makes it and returns it once the wall is in and the spinner gone. */
    private fun embed(page: Fragment): Fragment? {
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val loading = page.requireView() as LoadingView
        waitFor { page.childFragmentManager.findFragmentById(R.id.fl_container) != null && !loading.isLoading }
        assertFalse(loading.isLoading)
        return page.childFragmentManager.findFragmentById(R.id.fl_container)
    }

    @Test
    fun duoYouAndXianWanWallsAreEmbedded() {
        assertTrue(embed(DuoYouFragment.create()) is WebViewFragment)
        assertTrue(embed(XianWanFragment.create()) is XWPageFragment)
    }

    /** Starts the main screen of the logged-in user whose area answer shows the hall, and taps its "大厅" tab. */
    private fun openHallTab(): HallMainFragment {
        MaskSettings.isAreaEnable = 1 // the backend's area answer, as the login stores it
        main = startMain()
        val activity = main!!.get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<PageNavigationView>(R.id.bottom_tab)!!.children.first { (it as BaseTabItem).getTitle() == "大厅" }.performClick()
        ValueAnimator.clearAllAnimations()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.fragments
            .filterIsInstance<HallMainFragment>().single()
    }

    @Test
    fun hallTabsOfTheBackendOpenTheDuoYouAndXianWanPages() {
        val hall = openHallTab()
        val tabs = hall.requireView().findViewById<ViewGroup>(R.id.ll_tab_container).children
            .mapNotNull { it.findViewById<TextView>(R.id.tv_title) }.toList()
        assertEquals(listOf("多游", "闲玩"), tabs.map { it.text.toString() }.takeLast(2)) // the backend's titles
        val pager = hall.requireView().findViewById<ViewPager>(R.id.view_pager)
        tabs.forEach { title ->
            (title.parent as View).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(tabs.size - 1, pager.currentItem)
        val pages = hall.childFragmentManager.fragments
        assertTrue(pages.any { it is DuoYouFragment } && pages.any { it is XianWanFragment })
    }

    @Test
    fun hallRedPacketPaysTheVoiceAdsEcpmShare() {
        System.setProperty("xlx.ecpm", "1234") // the figure of the ad the voice-ad stand-in stands for
        val hall = openHallTab().childFragmentManager.fragments.filterIsInstance<HallFragment>().single()
        val label = hall.requireView().findViewById<TextView>(R.id.tv_speech_voice_text)
        awaitTrue { label.text == "超高奖励 立即提现" } // a first packet of the day waits at most 10 s
        hall.requireView().findViewById<View>(R.id.efl_speech_voice).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        awaitTrue { ShadowToast.getTextOfLatestToast()?.startsWith("0.62元已到账") == true } // 1234 / 1000 * 0.5
    }

    @Test
    fun hallShopButtonOffTheFirstTabOpensMyTasks() {
        val activity = controller.get()
        val hall = HallFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, hall).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        all(hall.requireView().findViewById(R.id.magic_indicator)).filterIsInstance<CommonPagerTitleView>()
            .single { it.findViewById<TextView>(R.id.tv_title).text == "推荐" }.performClick()
        while (shadowOf(activity).nextStartedActivity != null) {} // the walls that the hall's login opened

        hall.requireView().findViewById<View>(R.id.ev_shop).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("XSW · mine", shadowOf(activity).nextStartedActivity.getStringExtra(XSWWallActivity.EXTRA_TITLE))
    }

    @Test
    fun hallCategoryListsTheXswTasksOfItsType() {
        val activity = controller.get()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        MokuManager.openWallWithPermissions(activity, AdCampApiClientDataManager.userId, {}, {}) // the hall's wall, opened once
        val page = HallListFragment.newInstance("简单任务") // a category tab of the hall page
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        awaitTrue { (list.adapter as HallTask2Adapter).data.isNotEmpty() }
        assertEquals(listOf("关注公众号", "浏览商品30秒"), (list.adapter as HallTask2Adapter).data.map { it.taskTitle })

        while (shadowOf(activity).nextStartedActivity != null) {} // the wall opened above
        val row = list.getChildAt(0).findViewById<View>(R.id.ll_container)
        touch(row, dx = row.height / 2f) // on the row's picture, off its title and tags
        assertEquals("XSW · task ${(list.adapter as HallTask2Adapter).data[0].taskId}",
            shadowOf(activity).nextStartedActivity.getStringExtra(XSWWallActivity.EXTRA_TITLE))
    }
}
