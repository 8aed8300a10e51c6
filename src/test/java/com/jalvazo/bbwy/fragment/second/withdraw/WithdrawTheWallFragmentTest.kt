package com.jalvazo.bbwy.fragment.second.withdraw

import org.junit.Rule
import com.jalvazo.bbwy.BackendRule
import com.jalvazo.bbwy.waitFor
import com.jalvazo.bbwy.awaitTrue
import org.robolectric.shadows.ShadowToast
import com.jalvazo.bbwy.resetSandboxState
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.melnerex.apiclient.apis.adcamp.enums.ThirdPaymentChannel
import com.melnerex.apiclient.apis.adcamp.models.GetTaskCenterRewardReq
import com.melnerex.apiclient.apis.adcamp.service.ActivitiesApi
import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.miroto.mumulibrary.manager.ActivityStackManager
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Fast withdraw: the amount must lie within the wall balance; an unbound WeChat is bound from the dialog, then the amount is withdrawn and the page shows what is left; an empty amount is asked for; a paid activity prize shows the new figures. */
@RunWith(RobolectricTestRunner::class)
class WithdrawTheWallFragmentTest {
    @Before
    fun startClean() = resetSandboxState()

    @get:Rule
    val backend = BackendRule()
    private val server get() = backend.server

    @After
    fun resetRx() = RxJavaPlugins.reset()

    /** Logs a user in with 0.30 cash and [wallTasks] of the time activity's three wall tasks done, then opens the page. */
    private fun open(wallTasks: Int): Pair<FragmentActivity, WithdrawTheWallFragment> {
        ActivityStackManager.init(RuntimeEnvironment.getApplication())
        AdCampApiClientDataManager.init()
        ApiConfig.getInstance().setApiHost(server.baseUrl) // init keeps the first run's host for the whole sandbox
        AdCampApiClientDataManager.getAppGlobalSetting().blockingFirst()
        AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin("wall-user", "token").blockingFirst()
        repeat(30) { ActivitiesApi.activitiesService.getTaskCenterReward(GetTaskCenterRewardReq()).execute() }
        AdCampApiClientDataManager.changeGoldToRmb(3000).blockingFirst()
        repeat(wallTasks) { server.reportWallTask("wall-user", "试玩消消乐", 1.5, 13) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = WithdrawTheWallFragment.newInstance(0, true) // as Mine and the task hall open it
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    @Test
    fun withdrawWithinBalanceBindsWechatFirst() {
        val (activity, fragment) = open(1)
        val view = fragment.requireView()
        val wechat = view.findViewById<TextView>(R.id.btn_withdraw_wechat)
        val amount = view.findViewById<EditText>(R.id.et_withdraw_amount)

        waitFor { view.findViewById<TextView>(R.id.balance_amount).text.toString() == "0.30" }
        awaitTrue { view.findViewById<TextView>(R.id.pending_amount).text.toString() == "1.00" } // the activity's prize, still to be credited
        awaitTrue { ShadowToast.showedToast("再完成2个任务可得1.0元") } // no activity prize yet (its own request)
        amount.setText("0.5")
        assertFalse(wechat.isEnabled)
        amount.setText("0.2")
        assertTrue(wechat.isEnabled)
        wechat.performClick()
        waitFor { activity.window.decorView.findViewById<EditText>(R.id.et_wechat_real_name) != null }
        val name = activity.window.decorView.findViewById<EditText>(R.id.et_wechat_real_name)
        name.setText("王五")
        (name.parent as LinearLayout).let { it.getChildAt(it.childCount - 1) }.performClick()
        waitFor { activity.supportFragmentManager.fragments.any { it is WithdrawState2Fragment } }
        assertTrue(activity.supportFragmentManager.fragments.any { it is WithdrawState2Fragment })

        assertEquals("local_wechat_test_user", AdCampApiClientDataManager.getPayAccountInfo().blockingFirst().weChatAccount)
        val record = AdCampApiClientDataManager.getWithdrawList(1, 10).blockingFirst().rows!!.single()
        assertEquals(0.2, record.amount, 1e-9)
        assertEquals(ThirdPaymentChannel.WeChatPay, record.thirdChannel)

        activity.onBackPressedDispatcher.onBackPressed() // back on the page: what is left, and 0.2 no longer within it
        awaitTrue { view.findViewById<TextView>(R.id.balance_amount).text.toString() == "0.10" }
        assertFalse(wechat.isEnabled)
    }

    @Test
    fun emptyAmountAsksForOneAndWithdrawsNothing() {
        val view = open(1).second.requireView()
        val amount = view.findViewById<EditText>(R.id.et_withdraw_amount)
        val wechat = view.findViewById<View>(R.id.btn_withdraw_wechat)
        waitFor { view.findViewById<TextView>(R.id.balance_amount).text.toString() == "0.30" && ShadowToast.showedToast("再完成2个任务可得1.0元") }
        amount.setText("0.1")
        amount.setText("") // the buttons stay as they were
        assertTrue(wechat.isEnabled)
        wechat.performClick()
        awaitTrue { ShadowToast.showedToast("请输入金额") }
        view.findViewById<View>(R.id.btn_withdraw_alipay).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast())
        assertTrue(AdCampApiClientDataManager.getWithdrawList(1, 10).blockingFirst().rows.isNullOrEmpty())
    }

    @Test
    fun paidActivityPrizeShowsWhatIsLeftAndPendingAgain() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() } // the page's requests reach the backend in the order it makes them
        val view = open(3).second.requireView() // the page's own prize request credits the activity's 1.00
        val left = view.findViewById<TextView>(R.id.balance_amount)
        val pending = view.findViewById<TextView>(R.id.pending_amount)
        awaitTrue { left.text.toString() == "1.30" && pending.text.toString() == "0.00" }
    }
}
