/*
 * Funds a new user through the API client, applies for a small Alipay withdrawal, then opens the
 * records page in a bare activity and checks its single row and the state page that row opens. The
 * requests made before the page opens block until they finish. After that, awaitTrue polls,
 * because the list and the state page load asynchronously.
 */
package com.jalvazo.bbwy.fragment.second.withdraw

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
import com.melnerex.apiclient.apis.adcamp.enums.ThirdPaymentChannel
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

/** The withdraw records page lists the user's withdrawals with their state, and a row opens that withdrawal's state page. */
@RunWith(RobolectricTestRunner::class)
class WithdrawRecordFragmentTest {
    @Before
    fun startClean() = resetSandboxState()

    @get:Rule
    val backend = BackendRule()
    private val server get() = backend.server

    @Test
    fun listsAWithdrawalAndOpensItsState() {
        val app = RuntimeEnvironment.getApplication()
        ActivityStackManager.init(app) // as App does at start
        // the rows take their colours through the top activity; init only listens on the sandbox's first Application
        if (ActivityStackManager.getApplication() !== app) app.registerActivityLifecycleCallbacks(ActivityStackManager.LifecycleListener)
        AdCampApiClientDataManager.init()
        // Set after init so the calls below reach this test's server.
        ApiConfig.getInstance().setApiHost(server.baseUrl)
        AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin("withdraw-user", "token").blockingFirst()
        AdCampApiClientDataManager.getWalkCoin(3).blockingFirst() // 80 gold
        AdCampApiClientDataManager.getWalkCoin(0).blockingFirst() // 20 gold
        // Exchanges all 100 gold from the two walk coins, which leaves cash for the 0.01
        // withdrawal applied for next.
        AdCampApiClientDataManager.changeGoldToRmb(100).blockingFirst()
        // This is the only withdrawal, so the list is expected to hold exactly one row.
        AdCampApiClientDataManager.submitNormalWithdrawApply2(0.01, ThirdPaymentChannel.AliPay).blockingFirst()

        val activity = Robolectric.buildActivity(BaseFragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        // The container gets a generated id so loadRootFragment can place the page in it.
        activity.setContentView(container)
        val page = WithdrawRecordFragment.newInstance() // as Withdraw2Fragment's "records" opens it
        activity.loadRootFragment(container.id, page)
        shadowOf(Looper.getMainLooper()).idle()
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler)
        awaitTrue { list.adapter?.itemCount == 1 }
        // A RecyclerView only attaches rows once it has been measured and laid out; without this,
        // the holder lookup below returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("支付宝提现0.01元", row.findViewById<TextView>(R.id.tv_amount).text.toString())
        assertEquals("审核中", row.findViewById<TextView>(R.id.tv_state).text.toString())

        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Relies on the state page being the last fragment added, by the row tap.
        val state = activity.supportFragmentManager.fragments.last() as WithdrawState2Fragment
        // The state page loads its data separately, so its text is polled before the amount is
        // read.
        awaitTrue { state.requireView().findViewById<TextView>(R.id.tv_state).text == "审核中" }
        assertEquals("订单金额：0.01元", state.requireView().findViewById<TextView>(R.id.tv_order_amount).text.toString())
    }
}
