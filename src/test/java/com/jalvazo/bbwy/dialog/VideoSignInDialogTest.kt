/*
 * Hosts the video sign-in dialog in a minimal BaseFragment on a BaseFragmentActivity, logged in
 * against the server that BackendRule provides. The one test opens the dialog three times: first
 * to sign in with a reward video, then to earn coins with a second video, then to see the waiting
 * state and the sign-in count. Before each opening ShadowDialog is reset, so getLatestDialog
 * refers to the new dialog and not to an earlier reward tip. Results arrive through server calls,
 * so labels and toasts are awaited rather than read at once.
 */
package com.jalvazo.bbwy.dialog

import com.jalvazo.bbwy.awaitTrue
import org.junit.Rule
import com.jalvazo.bbwy.BackendRule
import com.jalvazo.bbwy.resetSandboxState
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.TextView
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.fragment.second.TaskDailyWatchVideoRuleFragment
import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.manager.ActivityStackManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A page of the app that opens the video sign-in dialog, as the Mine tab's sign-in icon does. */
class SignInHost : BaseFragment() {
    @Before
    fun startClean() = resetSandboxState()

    /**
     * Borrowed only as a layout to inflate; the host needs no views of its own, hence the empty
     * initView.
     */
    override fun getLayoutId() = R.layout.fragment_two_container
    override fun initView(view: View) {}
}

/** The video sign-in dialog shows the coming days, a watched reward video signs the user in, and "check all" opens the
 *  daily rule grid with the signed days marked. */
@RunWith(RobolectricTestRunner::class)
class VideoSignInDialogTest {
    /**
     * The get: target puts the annotation on the getter, where JUnit looks for a public rule.
     */
    @get:Rule
    val backend = BackendRule()
    /**
     * A getter, so the server is read when used, after the rule has started it for this test.
     */
    private val server get() = backend.server

    /**
     * Returns the root of the dialog's view tree, so text() can look up any of its ids.
     */
    private fun shownDialog(host: BaseFragment): View {
        // Clears the shown dialogs, so the wait below passes only for a dialog shown by this call.
        ShadowDialog.reset()
        // showDialog returns false when it does not open the dialog; that would end the test here.
        assertTrue(VideoSignInDialog.showDialog(host))
        awaitTrue { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_watch_video).rootView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun watchToSignInThenSeeTheRules() {
        val app = RuntimeEnvironment.getApplication()
        ActivityStackManager.init(app) // as App does at start
        // the reward video's dialog needs the top activity; init only listens on the sandbox's first Application
        if (ActivityStackManager.getApplication() !== app) app.registerActivityLifecycleCallbacks(ActivityStackManager.LifecycleListener)
        // Order matters: the client is set up, pointed at this server, given the global setting,
        // and only then logged in.
        AdCampApiClientDataManager.init()
        ApiConfig.getInstance().setApiHost(server.baseUrl)
        AdCampApiClientDataManager.getAppGlobalSetting().blockingFirst() // as the launcher loads it
        AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin("video-sign-user", "token").blockingFirst()
        // A bare activity with a container that has a generated id, since no layout supplies one.
        val activity = Robolectric.buildActivity(BaseFragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        val host = SignInHost()
        activity.loadRootFragment(container.id, host)
        // Runs the root fragment's transaction so the host is attached before showDialog uses it.
        shadowOf(Looper.getMainLooper()).idle()

        var dialog = shownDialog(host)
        assertEquals("视频签到", dialog.text(R.id.tv_watch_video))
        // Before any sign-in the first three cells name today and the next two days.
        assertEquals(listOf("今天", "明天", "后天"), listOf(R.id.tv_name_0, R.id.tv_name_1, R.id.tv_name_2).map { dialog.text(it) })
        dialog.findViewById<View>(R.id.ll_watch_video).performClick()
        // Lets the reward video's tip dialog appear before its confirm button is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick() // the reward video's tip
        awaitTrue { ShadowToast.getTextOfLatestToast() == "签到成功，奖励已入账" }

        dialog = shownDialog(host)
        assertEquals("再看一次", dialog.text(R.id.tv_watch_video)) // signed in: a coin video
        dialog.findViewById<View>(R.id.ll_watch_video).performClick()
        // The latest dialog has no watch row once the tip has replaced the sign-in dialog as the
        // one shown last.
        awaitTrue { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.ll_watch_video) == null } // the reward video's tip
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        awaitTrue { ShadowToast.getTextOfLatestToast() == "恭喜获取100金币奖励" }

        dialog = shownDialog(host)
        assertTrue(dialog.text(R.id.tv_watch_video).endsWith("后可再看")) // the next coin video waits
        // The count is padded with one space on each side.
        assertEquals(" 1 ", dialog.text(R.id.tv_sign_in_day_count))
        // After one signed day the first cell names that day and the next cell is tomorrow.
        assertEquals("第1天" to "明天", dialog.text(R.id.tv_name_0) to dialog.text(R.id.tv_name_1))
        dialog.findViewById<View>(R.id.iv_check_all).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The rule page is pushed on top, so it is the last fragment in the manager.
        val rules = activity.supportFragmentManager.fragments.last() as TaskDailyWatchVideoRuleFragment
        val grid = rules.requireView().findViewById<GridView>(R.id.watch_video_grid_view)
        // The grid fills after a server call; its 30 cells are awaited.
        awaitTrue { grid.adapter.count == 30 }
        // A null convertView makes the adapter build each cell fresh, so no recycled view carries
        // old state.
        val first = grid.adapter.getView(0, null, grid)
        val second = grid.adapter.getView(1, null, grid)
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.iv_done).visibility) // signed
        // The second cell, not yet signed, shows the coins that day pays.
        assertEquals("20", second.findViewById<TextView>(R.id.tv_coin).text.toString())
    }
}
