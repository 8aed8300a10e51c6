/*
 * Drives the withdraw page through the Mine tab against a local backend, on a 360 by 640 dp xhdpi
 * screen. Each test gets a fresh BackendServer in start, which also points the API client at it
 * and loads the global settings. login then funds a user, and open reaches the page as a user
 * would. pick, conditions and stateShown poll the views, dialogs and fragments because the page's
 * requests finish asynchronously, and the assertions read the backend's records. stop clears
 * animations, logs out and stops the server, so nothing carries over to the next test.
 */
package com.jalvazo.bbwy.fragment.second.withdraw

import com.jalvazo.bbwy.waitFor
import com.jalvazo.bbwy.awaitTrue
import com.jalvazo.bbwy.openMineTab
import com.jalvazo.bbwy.touch
import com.jalvazo.bbwy.fragment.first.MineFragment
import android.view.View
import com.jalvazo.bbwy.resetSandboxState
import android.os.Looper
import android.widget.EditText
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.melnerex.apiclient.apis.adcamp.enums.ThirdPaymentChannel
import com.melnerex.apiclient.apis.adcamp.models.GetTaskCenterRewardReq
import com.melnerex.apiclient.apis.adcamp.service.AccountApi
import com.melnerex.apiclient.apis.adcamp.service.ActivitiesApi
import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.melnerex.apiclient.infrastructure.ApiHostSetting
import com.miroto.mumulibrary.manager.ActivityStackManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/** Withdraw page on a phone-sized screen: applying for the lowest rule, binding WeChat from the prompt, exchanging gold in whole units. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
class Withdraw2FragmentTest {
    @Before
    fun startClean() = resetSandboxState()

    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = BackendServer(18080).start()
        // Publishes the server's base URL under ApiHostSetting.PROPERTY for client code that reads
        // it; stop clears it again.
        System.setProperty(ApiHostSetting.PROPERTY, server.baseUrl)
        val app = RuntimeEnvironment.getApplication()
        ActivityStackManager.init(app)
        // Registers the activity-tracking callbacks only when init kept a different Application
        // from an earlier sandbox, so the current one is tracked exactly once.
        if (ActivityStackManager.getApplication() !== app) app.registerActivityLifecycleCallbacks(ActivityStackManager.LifecycleListener)
        AdCampApiClientDataManager.init()
        ApiConfig.getInstance().setApiHost(server.baseUrl) // init keeps the first run's host for the whole sandbox
        AdCampApiClientDataManager.getAppGlobalSetting().blockingFirst()
    }

    @After
    fun stop() {
        com.nineoldandroids.animation.ValueAnimator.clearAllAnimations() // the main screen's looping animations would keep a later idle() busy
        AdCampApiClientDataManager.clearByLogout() // later tests expect the sandbox logged out and without the area answer
        com.jalvazo.bbwy.ads.MaskSettings.isAreaEnable = -1
        server.stop()
        System.clearProperty(ApiHostSetting.PROPERTY)
    }

    /** Logs [user] in with [gold] coins earned, of which [exchanged] are changed to cash. */
    private fun login(user: String, gold: Int, exchanged: Int = 0) {
        AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin(user, "token").blockingFirst()
        // Integer division turns gold into reward requests that the callers expect to pay 100
        // each: 2500 gives 25 requests, later shown as 2500, and anything under 100 gives none.
        repeat(gold / 100) { ActivitiesApi.activitiesService.getTaskCenterReward(GetTaskCenterRewardReq()).execute() }
        // Zero, the default, skips the exchange so the coins stay as gold; exchanging 3000 gives
        // the 0.30 balance that the apply tests wait for.
        if (exchanged > 0) AdCampApiClientDataManager.changeGoldToRmb(exchanged).blockingFirst()
    }

    /** As the user reaches it: the Mine tab's cash balance opens the withdraw page. */
    private fun open(): Pair<FragmentActivity, Withdraw2Fragment> {
        val activity = openMineTab()
        com.nineoldandroids.animation.ValueAnimator.clearAllAnimations() // the other tabs' looping animations would make every later frame crawl
        touch(activity.supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.fragments
            .filterIsInstance<MineFragment>().single().requireView().findViewById(R.id.nr_tv_cash_balance))
        // Runs the transaction the touch committed, so the withdraw fragment exists before the
        // lookups below.
        activity.supportFragmentManager.executePendingTransactions()
        // the page opens on the activity amount's conditions (the lowest amount, first), which a touch beside them closes
        waitFor { conditions() != null }
        // The touch lands near the bottom-left corner of the dialog's window, 10 px in from each
        // edge.
        conditions()!!.window!!.decorView.let { touch(it, 10f, it.height - 10f) }
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<Withdraw2Fragment>().single()
    }

    /**
     * Null until a dialog that is still showing holds the conditions list; a dismissed dialog no
     * longer counts.
     */
    private fun conditions() = ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && it.findViewById<View>(R.id.recycler_withdraw_condition) != null }

    /** Waits for the balance, then taps the rule cell at [position] as the user picks an amount. */
    private fun pick(fragment: Withdraw2Fragment, balance: String, position: Int) {
        val view = fragment.requireView()
        waitFor { view.findViewById<TextView>(R.id.tv_withdraw_num).text.toString() == balance }
        val grid = view.findViewById<GridView>(R.id.withdraw_choose_num_grid_view)
        // Waits for both five rules and five laid-out cells, because getChildAt only finds cells
        // that have been drawn.
        waitFor { grid.adapter.count == 5 && grid.childCount == 5 }
        touch(grid.getChildAt(position))
        // Waits until the adapter marks the tapped rule as checked, so the apply button text that
        // follows reflects this pick.
        waitFor { (grid.adapter.getItem(position) as com.jalvazo.bbwy.adapter2.WithdrawChooseNum2GridViewAdapter.GridViewItem).isChecked }
    }

    /**
     * True once any state page has a view whose state text matches the pending value; a page with
     * no view yet counts as false.
     */
    private fun stateShown(activity: FragmentActivity) = activity.supportFragmentManager.fragments.filterIsInstance<WithdrawState2Fragment>()
        .any { it.view?.findViewById<TextView>(R.id.tv_state)?.text == "审核中" }

    @Test
    fun applyWithBoundWechatRecordsTheLowestRule() {
        // 30 reward requests, then all 3000 gold exchanged, give the 0.30 balance that pick waits
        // for.
        login("withdraw-user", 3000, 3000)
        // Binding WeChat first lets applying go straight to the state page without the binding
        // prompt.
        AdCampApiClientDataManager.setWeChatAccountInfo("张三", "wx-account").blockingFirst()
        val (activity, fragment) = open()
        val apply = fragment.requireView().findViewById<TextView>(R.id.iv_apply_withdraw)

        // The cell at position 2 is a rule the 0.30 balance can't cover, so the button switches to
        // its insufficient-balance text.
        pick(fragment, "0.30", 2)
        waitFor { apply.text == "余额不足" }
        assertEquals("余额不足", apply.text.toString())
        // Position 1 is the rule that the record below shows as 0.3, which the balance covers.
        pick(fragment, "0.30", 1)
        waitFor { apply.text == "提现到微信" }
        touch(apply)
        waitFor { stateShown(activity) }
        assertEquals(true, stateShown(activity))
        val record = AdCampApiClientDataManager.getWithdrawList(1, 10).blockingFirst().rows!!.single()
        assertEquals(0.3, record.amount, 1e-9)
        assertEquals(ThirdPaymentChannel.WeChatPay, record.thirdChannel)
    }

    @Test
    fun applyWithoutAccountBindsWechatThroughThePromptThenWithdraws() {
        // Same funds as the first test but no account bound, so applying opens the binding prompt.
        login("bind-user", 3000, 3000)
        val (activity, fragment) = open()
        val apply = fragment.requireView().findViewById<TextView>(R.id.iv_apply_withdraw)

        pick(fragment, "0.30", 1)
        waitFor { apply.text == "提现到微信" }
        touch(apply)
        waitFor { ShadowDialog.getLatestDialog() is MaterialDialog }
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // Only the real name is typed here; the account asserted below is never entered.
        dialog.getCustomView().findViewById<EditText>(R.id.et_wechat_real_name).setText("李四")
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        waitFor { stateShown(activity) }
        assertEquals(true, stateShown(activity))
        val account = AdCampApiClientDataManager.getPayAccountInfo().blockingFirst()
        assertEquals("李四", account.weChatRealName)
        assertEquals("local_wechat_test_user", account.weChatAccount)
    }

    @Test
    fun exchangeSpendsWholeUnitsOfGold() {
        // 25 reward requests and no exchange, so the page starts at 2500 gold.
        login("exchange-user", 2500)
        val (_, fragment) = open()
        val gold = fragment.requireView().findViewById<TextView>(R.id.tv_gold_coin_num)

        waitFor { gold.text.toString() == "2500" }
        fragment.requireView().findViewById<LinearLayout>(R.id.ll_exchange).performClick()
        waitFor { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true }
        // Read while the dialog is showing: 2500 gold leaves 500 and adds 0.2 cash, so only 2000
        // were exchanged, in whole units.
        val info = AccountApi.accountService.getUserAccountInfoObservable().blockingFirst().busParam!!
        assertEquals(500L, info.userGoldCoinBalance)
        assertEquals(0.2, info.userBalance, 1e-9)
        awaitTrue { gold.text.toString() == "500" } // the page shows what is left
    }
}
