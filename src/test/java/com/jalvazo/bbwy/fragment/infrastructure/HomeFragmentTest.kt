package com.jalvazo.bbwy.fragment.infrastructure

import com.jalvazo.bbwy.resetSandboxState
import com.jalvazo.bbwy.startMain
import org.junit.After
import com.nineoldandroids.animation.ValueAnimator
import android.os.Looper
import androidx.core.view.children
import com.jalvazo.bbwy.App
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.activity.MainActivity
import com.jalvazo.bbwy.ads.AppSettingsLoader
import com.jalvazo.bbwy.ads.BottomTabEventSender
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.fragment.first.WalkToEarnFragment
import com.jalvazo.bbwy.fragment.second.LoginFragment
import me.majiajie.pagerbottomtabstrip.PageNavigationView
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home shell builds its bottom bar from the menu settings and follows the tab events. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class HomeFragmentTest {
    @Before
    fun startClean() = resetSandboxState()

    @After
    fun clearAnimations() = ValueAnimator.clearAllAnimations() // the tabs' looping animations would keep a later test's idle() busy

    private lateinit var activity: MainActivity

    private fun tabs() = activity.findViewById<PageNavigationView>(R.id.bottom_tab)!!.children
        .map { (it as BaseTabItem).getTitle() }.toList()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun startOffline() {
        // The embedded menu: 走路 1, 视频 2 (huoshan), 转盘 2, 赚钱 3 (needs login), 我的 4.
        AdCampApiClientDataManager.clearByLogout()
        AdCampApiClientDataManager.setOffLineGlobalInitSetting(AppSettingsLoader.getAppGlobalSetting()!!)
        activity = startMain().get()
        idle()
    }

    @Test
    fun tabsAreSortedAndHuoshanWaitsForTheAreaFlag() {
        assertEquals(listOf("走路", "转盘", "赚钱", "我的"), tabs())
        // Logged out, with no news or huoshan tab, the first shown tab is the default.
        val shown = activity.supportFragmentManager.findFragmentById(R.id.container)!!
            .childFragmentManager.fragments.filter { it.isVisible }
        assertTrue(shown.single() is WalkToEarnFragment)
    }

    @Test
    fun lockedTabOpensLoginAndKeepsTheSelection() {
        val bar = activity.findViewById<PageNavigationView>(R.id.bottom_tab)!!
        bar.getChildAt(1).performClick()
        idle()
        bar.getChildAt(2).performClick()
        idle()
        val login = activity.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().single()
        // Login returns to the locked tab on success and to the tab shown before on failure.
        assertEquals("task_center", login.requireArguments().getString("successToGoPage"))
        assertEquals("lucky_wheel", login.requireArguments().getString("failToGoPage"))
    }

    @Test
    fun tabsAreAddedInOrderAndTheSelectedOneIsNotRemoved() {
        BottomTabEventSender.sendAddBottomTabItem("huoshan")
        BottomTabEventSender.sendRemoveBottomTabItem("lucky_wheel")
        idle()
        BottomTabEventSender.sendRemoveBottomTabItem("walk_to_earn")
        idle()
        assertEquals(listOf("走路", "视频", "赚钱", "我的"), tabs())
    }
}
