/*
 * Logs a user in against the rule's backend, earns 80 and then 20 gold from two walk coin calls
 * and exchanges the 100 for cash. It then opens the income records page in a BaseFragmentActivity.
 * The first child list shows the cash flow; moving the view pager to page 1 brings up the gold
 * list, which is found by its id argument. rows() waits for a list to fill, lays it out and
 * returns each row as its title and price.
 */
package com.jalvazo.bbwy.fragment.second.balancerecord

import com.jalvazo.bbwy.awaitTrue
import org.junit.Rule
import com.jalvazo.bbwy.BackendRule
import com.jalvazo.bbwy.resetSandboxState
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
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

/** The income records page shows the cash flow on its first tab and the gold coin flow on its second. */
@RunWith(RobolectricTestRunner::class)
class BalanceRecordFragmentTest {
    @Before
    fun startClean() = resetSandboxState()

    @get:Rule
    val backend = BackendRule()
    private val server get() = backend.server

    /**
     * Returns every adapter row as its title and price joined by a space; the wait covers the
     * asynchronous load, and the manual layout makes the view holders exist.
     */
    private fun rows(page: BalanceRecordListFragment): List<String> {
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler)
        awaitTrue { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        return (0 until list.adapter!!.itemCount).map {
            val row = list.findViewHolderForAdapterPosition(it)!!.itemView
            row.findViewById<TextView>(R.id.tv_title).text.toString() + " " + row.findViewById<TextView>(R.id.tv_price).text
        }
    }

    @Test
    fun cashAndGoldTabsShowTheUsersFlows() {
        ActivityStackManager.init(RuntimeEnvironment.getApplication()) // as App does at start
        AdCampApiClientDataManager.init()
        ApiConfig.getInstance().setApiHost(server.baseUrl)
        AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin("balance-user", "token").blockingFirst()
        AdCampApiClientDataManager.getWalkCoin(3).blockingFirst() // 80 gold
        AdCampApiClientDataManager.getWalkCoin(0).blockingFirst() // 20 gold
        // 80 + 20 = 100 gold goes into the exchange, which the cash tab is expected to show as
        // +0.01元.
        AdCampApiClientDataManager.changeGoldToRmb(100).blockingFirst()

        val activity = Robolectric.buildActivity(BaseFragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        val page = BalanceRecordFragment.newInstance() // as the Mine grid's "balance records" opens it
        activity.loadRootFragment(container.id, page)
        shadowOf(Looper.getMainLooper()).idle()
        // Before the pager moves, the first list found is the cash page.
        val pages = page.childFragmentManager.fragments.filterIsInstance<BalanceRecordListFragment>()
        assertEquals(listOf("金币兑换零钱 +0.01元"), rows(pages[0]))

        // Moves to page 1 without animation, and idling lets the pager create that page's
        // fragment.
        page.requireView().findViewById<ViewPager>(R.id.view_pager).setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        val gold = page.childFragmentManager.fragments.filterIsInstance<BalanceRecordListFragment>()
            .first { it.requireArguments().getString("id") == "2" }
        // Newest first: the exchange of -100, then the 20 from the second walk call, then the 80
        // from the first.
        assertEquals(listOf("金币兑换零钱 -100", "走路赚金币 +20", "走路赚金币 +80"), rows(gold))
    }
}
