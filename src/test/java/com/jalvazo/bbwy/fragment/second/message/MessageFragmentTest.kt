/*
 * Logs a fresh user in against the server held by BackendRule and hosts MessageFragment in a
 * BaseFragmentActivity through loadRootFragment. It waits for the list's single message and checks
 * its text. It then checks that quickGetUnReadMessage returns that same one message.
 */
package com.jalvazo.bbwy.fragment.second.message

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

/** The message page lists the user's system messages; its unread ones are what the Mine marquee reads. */
@RunWith(RobolectricTestRunner::class)
class MessageFragmentTest {
    @Before
    fun startClean() = resetSandboxState()

    @get:Rule
    val backend = BackendRule()
    /**
     * Reads the rule's server each time it is used, so it always gives the server of the running
     * test.
     */
    private val server get() = backend.server

    @Test
    fun listsMessagesAndGivesTheUnreadToTheMarquee() {
        ActivityStackManager.init(RuntimeEnvironment.getApplication()) // as App does at start
        AdCampApiClientDataManager.init()
        // Runs after init, so the clients send every later call to this test's server.
        ApiConfig.getInstance().setApiHost(server.baseUrl)
        AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin("message-user", "token").blockingFirst()

        val activity = Robolectric.buildActivity(BaseFragmentActivity::class.java).setup().get()
        // loadRootFragment takes a container id, so the frame gets a generated one before it
        // becomes the content view.
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        val page = MessageFragment.newInstance() // as the Mine top bar's message icon opens it
        activity.loadRootFragment(container.id, page)
        shadowOf(Looper.getMainLooper()).idle()
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler)
        // Polls until the adapter holds exactly one message.
        awaitTrue { list.adapter?.itemCount == 1 }
        // Without a measure and layout pass the RecyclerView binds no holders, and
        // findViewHolderForAdapterPosition would return null and fail the !!.
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        assertEquals("欢迎加入！", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_message).text.toString())

        // Comparing whole lists also checks that no other unread message is returned.
        assertEquals(listOf("欢迎加入！"), AdCampApiClientDataManager.quickGetUnReadMessage().blockingFirst())
    }
}
