/*
 * Logs a user in against the rule's backend, shows the settings fragment in a bare activity and
 * reads two of its list rows. It then triggers logout and polls until the session ends. The list
 * is measured and laid out by hand before its rows are read.
 */
package com.jalvazo.bbwy.fragment.second

import org.junit.Rule
import com.jalvazo.bbwy.BackendRule
import com.jalvazo.bbwy.resetSandboxState
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.miroto.mumulibrary.manager.ActivityStackManager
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
import java.util.concurrent.TimeUnit

/** The settings screen lists the rows of its settings xml, and its logout row ends the session. */
@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {
    @Before
    fun startClean() = resetSandboxState()

    /**
     * The server comes from the JUnit rule, and the getter reads it through the rule on each use.
     */
    @get:Rule
    val backend = BackendRule()
    private val server get() = backend.server

    @Test
    fun listShowsItemsAndLogoutEndsSession() {
        ActivityStackManager.init(RuntimeEnvironment.getApplication()) // as App does at start
        AdCampApiClientDataManager.init()
        ApiConfig.getInstance().setApiHost(server.baseUrl) // init keeps the first run's host for the whole sandbox
        AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin("setting-user", "token").blockingFirst()
        // The logout check at the end only means something if a session exists first.
        assertTrue(AdCampApiClientDataManager.isLogin)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SettingFragment.create()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.mine_setting_items_recycler_view)
        // Without a measure and layout pass the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition would return null; the 4000 pixel height leaves room
        // down to position 5.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        fun rowText(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView
            .findViewById<TextView>(R.id.main_txt).text.toString()
        assertEquals("待办目标日", rowText(1))
        assertEquals("计时设置", rowText(5))

        // Calls the click handler directly with the logout id and no view; the session then ends
        // asynchronously.
        fragment.onItemClick(R.id.logout, null)
        val deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10)
        // Each pass advances the main looper clock by 100 ms so delayed posts also run, then
        // sleeps 50 ms for background work, for at most ten seconds.
        while (AdCampApiClientDataManager.isLogin && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        assertFalse(AdCampApiClientDataManager.isLogin)
    }
}
