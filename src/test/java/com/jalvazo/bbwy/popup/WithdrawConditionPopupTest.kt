/*
 * Shows that the withdrawal conditions hold back an apply on the withdraw page until the
 * condition's video sign-in is done. Before the page is added, the account is given 0.30 and a
 * bound WeChat account, and the area flag is set. The test then taps the condition row, confirms
 * the tip, resumes the page so its rules reload, and applies. stop resets the area flag and the
 * server, so later tests don't see either.
 */
package com.jalvazo.bbwy.popup

import com.jalvazo.bbwy.waitFor
import com.jalvazo.bbwy.resetSandboxState
import android.os.Looper
import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.ads.MaskSettings
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.fragment.second.withdraw.Withdraw2Fragment
import com.jalvazo.bbwy.fragment.second.withdraw.WithdrawState2Fragment
import com.melnerex.apiclient.apis.adcamp.models.GetTaskCenterRewardReq
import com.melnerex.apiclient.apis.adcamp.service.ActivitiesApi
import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.melnerex.apiclient.infrastructure.ApiHostSetting
import com.miroto.mumulibrary.manager.ActivityStackManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import java.util.concurrent.TimeUnit

/** Withdrawal conditions: an unmet condition holds the activity withdrawal back; its video sign-in meets it, then the withdrawal goes through. */
@RunWith(RobolectricTestRunner::class)
class WithdrawConditionPopupTest {
    @Before
    fun startClean() = resetSandboxState()

    /**
     * Set in start and stopped in stop, so each test runs against its own server.
     */
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = BackendServer(18080).start()
        System.setProperty(ApiHostSetting.PROPERTY, server.baseUrl)
    }

    @After
    fun stop() {
        MaskSettings.isAreaEnable = -1
        server.stop()
        System.clearProperty(ApiHostSetting.PROPERTY)
    }

    /**
     * Null until a showing dialog holds the conditions list and that list has laid-out rows, so
     * waitFor returns only once getChildAt(0) has a row to return.
     */
    private fun conditionRows(): RecyclerView? = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .firstNotNullOfOrNull { it.findViewById<RecyclerView>(R.id.recycler_withdraw_condition) }?.takeIf { it.childCount > 0 }

    @Test
    fun unmetConditionHoldsTheWithdrawalUntilTheVideoSignIn() {
        val app = RuntimeEnvironment.getApplication()
        ActivityStackManager.init(app)
        if (ActivityStackManager.getApplication() !== app) app.registerActivityLifecycleCallbacks(ActivityStackManager.LifecycleListener)
        AdCampApiClientDataManager.init()
        ApiConfig.getInstance().setApiHost(server.baseUrl) // init keeps the first run's host for the whole sandbox
        AdCampApiClientDataManager.getAppGlobalSetting().blockingFirst()
        AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin("condition-user", "token").blockingFirst()
        // 30 reward requests, then all 3000 gold exchanged, give the 0.30 that the recorded
        // withdrawal is checked against at the end.
        repeat(30) { ActivitiesApi.activitiesService.getTaskCenterReward(GetTaskCenterRewardReq()).execute() }
        AdCampApiClientDataManager.changeGoldToRmb(3000).blockingFirst()
        // Bound in advance so the final apply doesn't stop at the binding prompt.
        AdCampApiClientDataManager.setWeChatAccountInfo("赵六", "wx-account").blockingFirst()
        MaskSettings.isAreaEnable = 1 // as the start stores the area check
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val fragment = Withdraw2Fragment.newInstance()
        // commitNow adds the page synchronously, so its view exists for the lookup below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val apply = fragment.requireView().findViewById<TextView>(R.id.iv_apply_withdraw)

        waitFor { conditionRows() != null }
        val row = conditionRows()!!.getChildAt(0)
        assertEquals("点击播放", row.findViewById<TextView>(R.id.tv_btn_name).text.toString())
        // While the condition is unmet, the apply button shows its condition text instead of the
        // WeChat action.
        assertEquals("请先完成提现任务", apply.text.toString())
        row.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_confirm) != null }
        shadowOf(Looper.getMainLooper()).idle() // the tip is laid out before it is tapped
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_confirm).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "签到成功，奖励已入账" }
        assertEquals("签到成功，奖励已入账", ShadowToast.getTextOfLatestToast())

        val grid = fragment.requireView().findViewById<GridView>(R.id.withdraw_choose_num_grid_view)
        // Keeps the old adapter so the wait below can tell when the rules have loaded again.
        val before = grid.adapter
        controller.pause().resume() // back on the page, the rules load again
        // Needs both a new adapter and the WeChat text, so rules left over from before the sign-in
        // can't end the wait.
        waitFor { grid.adapter !== before && apply.text == "提现到微信" }
        // After the reload, no showing dialog has condition rows.
        assertNull(conditionRows())
        apply.performClick()
        waitFor { activity.supportFragmentManager.fragments.any { it is WithdrawState2Fragment } }
        assertTrue(activity.supportFragmentManager.fragments.any { it is WithdrawState2Fragment })
        assertEquals(0.3, AdCampApiClientDataManager.getWithdrawList(1, 10).blockingFirst().rows!!.single().amount, 1e-9)
    }
}
