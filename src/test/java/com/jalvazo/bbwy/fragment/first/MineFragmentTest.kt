/*
 * Robolectric tests for the server-listed mine tab of MainActivity, each run against its own
 * BackendServer. A test points the API client at that server's baseUrl, usually logs in and
 * fetches the global settings, and only then opens the tab through openMineTab. It finds
 * MineFragment among the child fragments of the fragment in R.id.container, clicks a view or grid
 * item, and expects the new page to appear in the activity's own fragment manager. The @After step
 * logs out, resets the area flag and stops the server, so the next test starts logged out.
 */
package com.jalvazo.bbwy.fragment.first

import com.jalvazo.bbwy.resetSandboxState
import com.jalvazo.bbwy.openMineTab
import com.jalvazo.bbwy.touch
import android.graphics.Rect
import android.view.View
import com.jalvazo.bbwy.awaitTrue
import com.jalvazo.bbwy.activity.MainActivity
import com.melnerex.apiclient.apis.adcamp.models.GetTaskCenterRewardReq
import com.melnerex.apiclient.apis.adcamp.service.ActivitiesApi
import android.widget.GridView
import android.widget.ScrollView
import android.widget.TextView
import com.jalvazo.bbwy.fragment.second.UserInfoModifyFragment
import backend.BackendServer
import com.jalvazo.bbwy.App
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.ads.MaskSettings
import com.jalvazo.bbwy.adapter2.CommonGridViewAdapter
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.fragment.second.balancerecord.BalanceRecordFragment
import com.jalvazo.bbwy.fragment.second.webview.TbsWebViewFragment
import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.nineoldandroids.animation.ValueAnimator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The server-listed "mine" tab shows the user and their balances, scrolls its titled grids and entries into reach, builds its common-functions grid (records and invite entries first) and opens them; a help-centre page closes on back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MineFragmentTest {
    @Before
    fun startClean() = resetSandboxState()

    /**
     * JUnit makes a new instance for each test method, so every test gets its own server, started
     * during construction and stopped in stop().
     */
    private val server = BackendServer(0).start()

    @Before
    fun clearAnimations() = ValueAnimator.clearAllAnimations() // a looping animation of an earlier test's screen never lets idle() end

    /**
     * Logout and the area reset run here because the next test's logIn or openMineTab would
     * otherwise see this user and the stored area answer.
     */
    @After
    fun stop() {
        ValueAnimator.clearAllAnimations()
        AdCampApiClientDataManager.clearByLogout() // later tests expect the sandbox logged out and without the area answer
        MaskSettings.isAreaEnable = -1
        server.stop()
    }

    /**
     * MineFragment is a child of the fragment in R.id.container, not a direct fragment of the
     * activity; single() fails the test if there is none or more than one.
     */
    private fun mineOf(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.container)!!
        .childFragmentManager.fragments.filterIsInstance<MineFragment>().single()

    /**
     * Order matters: init comes first, then setApiHost, so the client calls this test's server
     * whatever host init kept.
     */
    private fun logIn(user: String) {
        MaskSettings.isAreaEnable = -1 // a login of an earlier test may have stored the backend's area answer
        AdCampApiClientDataManager.init()
        ApiConfig.getInstance().setApiHost(server.baseUrl)
        // blockingFirst waits for the first emission, so the user and then the settings are stored
        // before any tab is opened.
        AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin(user, "token").blockingFirst()
        AdCampApiClientDataManager.getAppGlobalSetting().blockingFirst()
    }

    @Test
    fun showsTheUsersNameCodeAndGold() {
        logIn("mine-shown")
        // execute() blocks until the backend answers, so the coins are credited on the server
        // before the tab first reads the balance.
        ActivitiesApi.activitiesService.getTaskCenterReward(GetTaskCenterRewardReq()).execute() // 100 coins earned
        val user = AdCampApiClientDataManager.userBaseInfo!!
        val view = mineOf(openMineTab()).requireView()
        // The name, the code and the balance must all match in the same check, so a tab that has
        // filled only some fields does not pass.
        awaitTrue {
            view.findViewById<TextView>(R.id.tv_user_name).text == user.nickName &&
                view.findViewById<TextView>(R.id.tv_invitation_code).text == user.invitationCode &&
                view.findViewById<TextView>(R.id.nr_tv_gold_balance).text.toString() == "100"
        }
    }

    @Test
    fun gridsWithTitlesAndEntriesHaveHeightAndScrollIntoReach() {
        logIn("mine-user")
        val activity = openMineTab()
        val view = mineOf(activity).requireView()

        // Each pair is a grid's title header and the grid under it, and both pairs get the same
        // checks.
        for ((header, grid) in listOf(R.id.gvh_common_usage to R.id.common_usage_grid_view, R.id.gvh_help_center to R.id.help_center_grid_view)) {
            assertTrue(view.findViewById<View>(header).findViewById<TextView>(R.id.tv_title).text.isNotEmpty())
            val gridView = view.findViewById<GridView>(grid)
            val bottoms = (0 until gridView.childCount).map { gridView.getChildAt(it).bottom }
            // A bottom of 0 means a cell with no height, and a bottom above the grid's height
            // means a clipped cell. Equal child and adapter counts mean every entry got a view.
            // The message prints the bottoms against the height.
            assertTrue("$bottoms in ${gridView.height}", gridView.childCount == gridView.adapter.count && bottoms.all { it in 1..gridView.height })
        }
        assertTrue(view.findViewById<View>(R.id.ll_invite_code).height > 0)
        val modify = view.findViewById<View>(R.id.ll_user_info_modify)
        assertTrue(modify.height > 0)
        // getGlobalVisibleRect returns false when no part of the view lies on screen.
        assertTrue(!modify.getGlobalVisibleRect(Rect())) // below the screen until scrolled
        // Walks up the parent chain to the nearest ScrollView ancestor; first() fails if there is
        // none.
        val scroll = generateSequence(modify.parent) { it.parent }.filterIsInstance<ScrollView>().first()
        // ScrollView clamps scrollTo to its largest offset, so scrolling by the child's full
        // height lands at the bottom.
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(modify.getGlobalVisibleRect(Rect()))
        modify.performClick()
        // The click only commits a transaction, and running it now lets single() find the page.
        activity.supportFragmentManager.executePendingTransactions()
        activity.supportFragmentManager.fragments.filterIsInstance<UserInfoModifyFragment>().single()
    }

    @Test
    fun commonGridLeadsWithRecordsAndOpensThem() {
        logIn("mine-user")
        val activity = openMineTab()
        val mine = mineOf(activity)

        val grid = mine.requireView().findViewById<GridView>(R.id.common_usage_grid_view)
        // The titles come from the adapter's items rather than the laid-out views, so the order is
        // checked without needing a layout.
        val titles = (0 until grid.adapter.count).map { (grid.adapter.getItem(it) as CommonGridViewAdapter.GridViewItem).name }
        assertEquals(listOf("收支记录", "提现记录", "绑邀请码", "邀请好友"), titles)
        // A null view with position 0 fires the grid's item listener for the first entry, 收支记录.
        grid.performItemClick(null, 0, 0)
        activity.supportFragmentManager.executePendingTransactions()
        activity.supportFragmentManager.fragments.filterIsInstance<BalanceRecordFragment>().single()
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun goldTapLoggedOutTellsTooFewCoins() {
        // No login here: the tab opens logged out, with only the backend's global settings
        // fetched.
        AdCampApiClientDataManager.init()
        ApiConfig.getInstance().setApiHost(server.baseUrl)
        AdCampApiClientDataManager.getAppGlobalSetting().blockingFirst()
        touch(mineOf(openMineTab()).requireView().findViewById(R.id.nr_tv_gold_balance))
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // The message view comes from the material-dialogs library's own id, and trim() drops any
        // padding whitespace.
        assertEquals("剩余金币不足，无法兑换", dialog.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_message).text.toString().trim())
    }

    @Test
    fun helpCentreFaqPageClosesOnBack() {
        AdCampApiClientDataManager.init()
        ApiConfig.getInstance().setApiHost(server.baseUrl)
        AdCampApiClientDataManager.getAppGlobalSetting().blockingFirst()
        val activity = openMineTab()
        val mine = activity.supportFragmentManager.findFragmentById(R.id.container)!!
            .childFragmentManager.fragments.filterIsInstance<MineFragment>().single()

        mine.requireView().findViewById<GridView>(R.id.help_center_grid_view).performItemClick(null, 0, 0) // 常见问题
        activity.supportFragmentManager.executePendingTransactions()
        activity.supportFragmentManager.fragments.filterIsInstance<TbsWebViewFragment>().single()
        activity.onBackPressed() // the page is left and destroyed, its web view with it
        activity.supportFragmentManager.executePendingTransactions()
        // none() passes only if back removed every TbsWebViewFragment from the activity's manager.
        assertTrue(activity.supportFragmentManager.fragments.none { it is TbsWebViewFragment })
    }
}
