package com.jalvazo.bbwy.dialog

import com.jalvazo.bbwy.resetSandboxState
import com.jalvazo.bbwy.openMineTab
import com.jalvazo.bbwy.waitFor
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import androidx.core.view.children
import backend.BackendServer
import com.jalvazo.bbwy.App
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.ads.MaskSettings
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.fragment.first.MineFragment
import com.lxj.xpopup.impl.InputConfirmPopupView
import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.melnerex.apiclient.apis.adcamp.service.AccountApi
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.nineoldandroids.animation.ValueAnimator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/**
 * The Mine grid's "invite friends" entry shares the server's link card and reports the share; its "bind invite code"
 * entry refuses a code that is no number, binds the inviter's code, and then shows the inviter.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class InvitationCodeHelperTest {
    @Before
    fun startClean() = resetSandboxState()

    private val server = BackendServer(0).start()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun clearAnimations() = ValueAnimator.clearAllAnimations() // a looping animation of an earlier test's screen never lets idle() end

    @After
    fun stop() {
        ValueAnimator.clearAllAnimations()
        AdCampApiClientDataManager.clearByLogout() // later tests expect the sandbox logged out and without the area answer
        MaskSettings.isAreaEnable = -1
        server.stop()
    }

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.all() }?.toList() ?: emptyList())

    /** Logs in as [openId] and opens the server-listed "mine" tab of the main screen. */
    private fun openMine(openId: String): MineFragment {
        val app = RuntimeEnvironment.getApplication()
        if (ActivityStackManager.getApplication() !== app) app.registerActivityLifecycleCallbacks(ActivityStackManager.LifecycleListener)
        AdCampApiClientDataManager.init()
        ApiConfig.getInstance().setApiHost(server.baseUrl)
        AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin(openId, "token").blockingFirst()
        AdCampApiClientDataManager.getAppGlobalSetting().blockingFirst()
        val activity = openMineTab()
        return activity.supportFragmentManager.findFragmentById(R.id.container)!!
            .childFragmentManager.fragments.filterIsInstance<MineFragment>().single()
    }

    @Test
    fun inviteEntrySharesTheLinkAndReportsTheShare() {
        val mine = openMine("sharer")
        mine.requireView().findViewById<GridView>(R.id.common_usage_grid_view).performItemClick(null, 3, 3)
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.shareto_wxf) != null }
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.shareto_qqf).visibility) // the server's channels
        sheet.findViewById<View>(R.id.shareto_wxf).performClick() // the ShareSDK stand-in reports the share as done
        shadowOf(Looper.getMainLooper()).idleFor(12, TimeUnit.SECONDS) // a WeChat share is reported 12 s later
        waitFor { ShadowToast.getTextOfLatestToast() == "获取分享奖励成功" }
        assertEquals("获取分享奖励成功", ShadowToast.getTextOfLatestToast())
        assertEquals(200L, AccountApi.accountService.getUserAccountInfoObservable().blockingFirst().busParam!!.userGoldCoinBalance) // the share's coins
    }

    @Test
    fun onlyANumericCodeIsSentAndBinds() {
        AdCampApiClientDataManager.init()
        ApiConfig.getInstance().setApiHost(server.baseUrl)
        AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin("inviter", "token").blockingFirst()
        val inviter = AdCampApiClientDataManager.userBaseInfo!!
        val mine = openMine("invitee")
        fun enterCode(code: String) {
            mine.requireView().findViewById<GridView>(R.id.common_usage_grid_view).performItemClick(null, 2, 2)
            val popup = ShadowDialog.getLatestDialog().window!!.decorView.all().filterIsInstance<InputConfirmPopupView>().single()
            popup.getEditText()!!.setText(code)
            popup.all().filterIsInstance<TextView>().first { it.text == "确定" }.performClick()
            idle()
        }

        enterCode("12a")
        assertEquals("邀请码必须为数字", ShadowToast.getTextOfLatestToast())
        enterCode(inviter.invitationCode!!)
        val deadline = System.currentTimeMillis() + 10_000
        while (ShadowToast.getTextOfLatestToast() != "绑定成功！" && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            idle()
        }
        assertEquals("绑定成功！", ShadowToast.getTextOfLatestToast())
        assertEquals(inviter.id, AccountApi.accountService.getUserBaseInfoObservable().blockingFirst().busParam!!.parentUserId)
        // the refresh the bind posts reloads the user: the entry now shows the inviter instead of the bind input again
        waitFor { AdCampApiClientDataManager.userBaseInfo?.parentUserId == inviter.id }
        mine.requireView().findViewById<GridView>(R.id.common_usage_grid_view).performItemClick(null, 2, 2)
        idle()
        assertTrue(ShadowDialog.getLatestDialog().window!!.decorView.all().any { it is TextView && it.text == inviter.id.toString() })
    }
}
