/*
 * Logs in a user against the rule's backend, reports two offer-wall tasks for that user, and shows
 * the task list page as the root fragment of a BaseFragmentActivity. The list fills
 * asynchronously, so the test waits for two items before it lays the RecyclerView out by hand and
 * reads both rows.
 */
package com.jalvazo.bbwy.fragment.second

import com.jalvazo.bbwy.awaitTrue
import org.junit.Rule
import com.jalvazo.bbwy.BackendRule
import com.jalvazo.bbwy.resetSandboxState
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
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

/** "My tasks" lists the offer-wall tasks the backend holds for the user, newest first. */
@RunWith(RobolectricTestRunner::class)
class TheWallUserTaskListFragmentTest {
    @Before
    fun startClean() = resetSandboxState()

    @get:Rule
    val backend = BackendRule()
    private val server get() = backend.server

    @Test
    fun listsTheUsersWallTasks() {
        ActivityStackManager.init(RuntimeEnvironment.getApplication()) // as App does at start
        AdCampApiClientDataManager.init()
        ApiConfig.getInstance().setApiHost(server.baseUrl)
        AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin("wall-user", "token").blockingFirst()
        // The tasks are reported in this order, so newest first puts 注册领红包 ahead of 试玩消消乐.
        server.reportWallTask("wall-user", "试玩消消乐", 1.5, 13)
        server.reportWallTask("wall-user", "注册领红包", 0.8, 9)

        val activity = Robolectric.buildActivity(BaseFragmentActivity::class.java).setup().get()
        // loadRootFragment needs a container with an id, so a FrameLayout with a generated id is
        // made the content view.
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        val page = TheWallUserTaskListFragment.newInstance() // as FastEarnFragment's "my tasks" opens it
        activity.loadRootFragment(container.id, page)
        shadowOf(Looper.getMainLooper()).idle()
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // awaitTrue polls until both backend tasks are in the adapter; the layout pass after it
        // makes both view holders exist.
        awaitTrue { list.adapter?.itemCount == 2 }
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        val rows = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("注册领红包", "试玩消消乐"), rows.map { it.findViewById<TextView>(R.id.tv_title).text.toString() })
        // The first row's amount of 0.8 is shown as +0.8元.
        assertEquals("+0.8元", rows[0].findViewById<TextView>(R.id.tv_price).text.toString())
    }
}
