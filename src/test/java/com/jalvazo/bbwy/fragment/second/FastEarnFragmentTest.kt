/*
 * Drives the quick-earn page inside a bare FragmentActivity against a local backend on port 18080,
 * with the API host passed as a system property and a logged-in user prepared before the page is
 * added. Each test taps a grid cell through tap(), which idles the main looper so the click's
 * posted work runs, then reads either the next started activity or the latest dialog. Dialog
 * contents arrive from background calls, so those tests poll with waitFor until the RecyclerView
 * has rows. Teardown destroys the activity before it stops the server and clears the host
 * property, so the next test starts with a free port and no leftover host.
 */
package com.jalvazo.bbwy.fragment.second

import com.jalvazo.bbwy.waitFor
import com.jalvazo.bbwy.touch
import org.robolectric.annotation.Config
import com.jalvazo.bbwy.resetSandboxState
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.widget.AdapterView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.adapter.TaskHotAdapter
import com.jalvazo.bbwy.adapter.TaskRankItemDetailAdapter
import com.jalvazo.bbwy.adapter.TaskRankAdapter
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.melnerex.apiclient.infrastructure.ApiHostSetting
import com.miroto.mumulibrary.manager.ActivityStackManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children
import com.jalnolio.workwall.AdListActivity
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

/** Quick-earn page: partner tiles open their walls (享玩: the wall page for the user and device); hot tasks and the monthly rank come from the backend. */
@RunWith(RobolectricTestRunner::class)
class FastEarnFragmentTest {
    @Before
    fun startClean() = resetSandboxState()

    private lateinit var server: BackendServer
    private lateinit var controller: ActivityController<FragmentActivity>
    private lateinit var fragment: FastEarnFragment

    @Before
    fun start() {
        // The server runs on a fixed port, and its base URL goes into the host property before
        // init, so the blocking calls below are aimed at it.
        server = BackendServer(18080).start()
        System.setProperty(ApiHostSetting.PROPERTY, server.baseUrl)
        val app = RuntimeEnvironment.getApplication()
        ActivityStackManager.init(app)
        // When the manager still holds a different Application from an earlier sandbox, its
        // lifecycle listener is registered on this one by hand, so it receives this test's
        // activity callbacks.
        if (ActivityStackManager.getApplication() !== app) app.registerActivityLifecycleCallbacks(ActivityStackManager.LifecycleListener)
        AdCampApiClientDataManager.init()
        // Both calls block until their response arrives, so the global settings are loaded and the
        // user is logged in before the page is created.
        AdCampApiClientDataManager.getAppGlobalSetting().blockingFirst()
        AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin("fast-earn-user", "token").blockingFirst()
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        fragment = FastEarnFragment.create() // as Mine2Fragment's quick-earn row opens it
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    @After
    fun stop() {
        controller.pause().stop().destroy()
        server.stop()
        System.clearProperty(ApiHostSetting.PROPERTY)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Clicks the cell through the AdapterView with no view and the position as its id, then idles
     * the main looper so handlers posted by the click run before the caller looks for a started
     * activity or dialog.
     */
    private fun tap(grid: AdapterView<*>, position: Int) {
        grid.performItemClick(null, position, position.toLong())
        idle()
    }

    /**
     * Pops the next started activity from the application's queue, so each call sees only what the
     * latest tap started, and null when nothing was started; callers keep only the text after the
     * last dot, since the short class name can still carry a package.
     */
    private fun started() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.shortClassName

    @Test
    fun partnerTilesOpenTheirWalls() {
        // (The XianWan tile is left out: its SDK stand-in opens the wall from the Application it was set up with,
        // which in a JVM of many tests is an earlier test's.)
        val opened = listOf(
            fragment.mBinding.gridSecond to 1, fragment.mBinding.gridSecond to 2,
            fragment.mBinding.gridThird to 1, fragment.mBinding.gridThird to 2, fragment.mBinding.gridThird to 4
        ).map { (grid, position) -> tap(grid, position); started()?.substringAfterLast('.') }
        // The five names line up one to one with the five taps above, in tap order; a tap that
        // started nothing would put null in its place.
        assertEquals(listOf("DyAdListActivity", "TJWallActivity", "XSWallActivity", "IBXWallActivity", "XSWWallActivity"), opened)
    }

    @Test
    fun xiangWanOpensTheWallPageForTheUserAndDevice() {
        // Cell 3 of the second grid is the 享玩 tile; the intent it started is taken from the queue
        // and used to build the wall activity itself.
        tap(fragment.mBinding.gridSecond, 3)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity!!
        val wall = Robolectric.buildActivity(AdListActivity::class.java, intent).setup().get()
        // The wall's only WebView is found by walking the whole decor tree, and its last loaded
        // URL is parsed so that path and query can be checked separately.
        val url = Uri.parse(shadowOf(wall.window.decorView.all().filterIsInstance<WebView>().single()).lastLoadedUrl)
        // With the query stripped, this checks that the wall page is loaded from the test backend
        // at page/wall.
        assertEquals(server.baseUrl + "page/wall", url.buildUpon().clearQuery().build().toString())
        assertEquals(AdCampApiClientDataManager.userId.toString(), url.getQueryParameter("hpuser"))
        val device = url.getQueryParameter("deviceid")!!
        // The device id must be present and must not end with fileProvider.
        assertTrue(device.isNotEmpty() && !device.endsWith("fileProvider"))
        wall.finish()
    }

    /**
     * Flattens a view tree depth first, with each view ahead of its descendants; a view that is
     * not a ViewGroup yields a one-item list.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.all() }?.toList() ?: emptyList())

    @Test
    fun hotTaskCopiesItsNameAndOpensItsPlatform() {
        // Cell 2 of the first grid opens the hot task dialog; its rows come from the backend, so
        // the test waits until the list has at least one child.
        tap(fragment.mBinding.gridFirst, 2)
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rv_task_hot)?.childCount ?: 0 > 0 }
        val rows = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_task_hot)
        // The task on a platform the app cannot open is left out.
        assertEquals(listOf("开心消消乐", "星际冒险", "欢乐斗地主"), (rows.adapter as TaskHotAdapter).data.map { it.taskName })
        assertEquals("开心消消乐", rows.getChildAt(0).findViewById<TextView>(R.id.tv_title).text.toString())

        // Tapping a row copies the task name to the clipboard and opens a confirm dialog, which
        // becomes the latest dialog; its confirm button then starts the platform's wall.
        rows.getChildAt(0).performClick()
        idle()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("开心消消乐", clipboard.primaryClip?.getItemAt(0)?.text.toString())
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_confirm).performClick()
        idle()
        assertEquals("TJWallActivity", started()?.substringAfterLast('.'))
    }

    @Test
    fun monthlyRankShowsTheUsersAndOwnPlace() {
        // This second login makes fast-earn-other the session user, so the own-place row below
        // shows that user; tasks are still reported for either user by login name.
        AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin("fast-earn-other", "token").blockingFirst()
        server.reportWallTask("fast-earn-user", "试玩消消乐", 1.5, 13)
        server.reportWallTask("fast-earn-user", "注册领红包", 0.5, 13)
        server.reportWallTask("fast-earn-other", "星际冒险", 2.8, 21)
        tap(fragment.mBinding.gridFirst, 3)
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rv_task_rank)?.childCount ?: 0 > 0 }
        val popup = ShadowDialog.getLatestDialog()
        // ranked by this month's wall earnings: the later user's 2.8 above the earlier one's 2.0
        assertEquals(listOf("用户ther", "用户user"), (popup.findViewById<RecyclerView>(R.id.rv_task_rank).adapter as TaskRankAdapter).data.map { it.nickName })
        // Worked through: fast-earn-user has 1.5 + 0.5 = 2.0 over two tasks and fast-earn-other
        // has 2.8 over one, so the session user ranks first with one task and 2.8.
        assertEquals(listOf("1", "总任务：1", "总金额：2.8"), listOf(R.id.tv_rank_no, R.id.tv_total_task, R.id.tv_total_amount).map { popup.findViewById<TextView>(it).text.toString() })

        popup.findViewById<RecyclerView>(R.id.rv_task_rank).getChildAt(0).performClick() // the first user's earnings by platform
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rv_task_rank_detail)?.adapter?.itemCount ?: 0 > 0 }
        val detail = (ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_task_rank_detail).adapter as TaskRankItemDetailAdapter).data.single()
        // That user's single task gives a single platform row: platform 21, amount 2.8, one task.
        assertEquals(Triple(21, 2.8, 1), Triple(detail.fromPlatform, detail.amount, detail.taskCount))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun ownRankRowShowsUnderTheRankedAndOpensItsDetail() {
        // Two other users each earn 2.8 on platform 21; fast-earn-user then logs in last, which
        // makes it the session user, and earns only 0.5 on platform 13, so it ranks below both.
        for (other in listOf("rank-a", "rank-b")) {
            AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin(other, "token").blockingFirst()
            server.reportWallTask(other, "星际冒险", 2.8, 21)
        }
        AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin("fast-earn-user", "token").blockingFirst()
        server.reportWallTask("fast-earn-user", "注册领红包", 0.5, 13)
        tap(fragment.mBinding.gridFirst, 3)
        // Waiting for more than one row ensures the ranked users are laid out before the own row
        // is touched.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rv_task_rank)?.childCount ?: 0 > 1 }
        // The touch goes to the own-place container, so the detail that opens must be the session
        // user's, whose only platform is 13.
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.ll_container))
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rv_task_rank_detail)?.adapter?.itemCount ?: 0 > 0 }
        val detail = (ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_task_rank_detail).adapter as TaskRankItemDetailAdapter).data.single()
        assertEquals(13, detail.fromPlatform)
    }
}
