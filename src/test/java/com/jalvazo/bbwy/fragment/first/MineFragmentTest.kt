package com.jalvazo.bbwy.fragment.first

import com.jalvazo.bbwy.resetSandboxState
import com.jalvazo.bbwy.openMineTab
import com.jalvazo.bbwy.awaitTrue
import com.jalvazo.bbwy.activity.MainActivity
import android.widget.TextView
import com.melnerex.apiclient.apis.adcamp.models.GetTaskCenterRewardReq
import com.melnerex.apiclient.apis.adcamp.service.ActivitiesApi
import android.widget.GridView
import backend.BackendServer
import com.jalvazo.bbwy.App
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.ads.MaskSettings
import com.jalvazo.bbwy.adapter2.CommonGridViewAdapter
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.fragment.second.balancerecord.BalanceRecordFragment
import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.nineoldandroids.animation.ValueAnimator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The server-listed "mine" tab shows the user and their balances, builds its common-functions grid (records and invite entries first) and opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MineFragmentTest {
    @Before
    fun startClean() = resetSandboxState()

    private val server = BackendServer(0).start()

    @Before
    fun clearAnimations() = ValueAnimator.clearAllAnimations() // a looping animation of an earlier test's screen never lets idle() end

    @After
    fun stop() {
        ValueAnimator.clearAllAnimations()
        AdCampApiClientDataManager.clearByLogout() // later tests expect the sandbox logged out and without the area answer
        MaskSettings.isAreaEnable = -1
        server.stop()
    }

    private fun mineOf(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.container)!!
        .childFragmentManager.fragments.filterIsInstance<MineFragment>().single()

    private fun logIn(user: String) {
        MaskSettings.isAreaEnable = -1 // a login of an earlier test may have stored the backend's area answer
        AdCampApiClientDataManager.init()
        ApiConfig.getInstance().setApiHost(server.baseUrl)
        AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin(user, "token").blockingFirst()
        AdCampApiClientDataManager.getAppGlobalSetting().blockingFirst()
    }

    @Test
    fun showsTheUsersNameCodeAndGold() {
        logIn("mine-shown")
        ActivitiesApi.activitiesService.getTaskCenterReward(GetTaskCenterRewardReq()).execute() // 100 coins earned
        val user = AdCampApiClientDataManager.userBaseInfo!!
        val view = mineOf(openMineTab()).requireView()
        awaitTrue {
            view.findViewById<TextView>(R.id.tv_user_name).text == user.nickName &&
                view.findViewById<TextView>(R.id.tv_invitation_code).text == user.invitationCode &&
                view.findViewById<TextView>(R.id.nr_tv_gold_balance).text.toString() == "100"
        }
    }

    @Test
    fun commonGridLeadsWithRecordsAndOpensThem() {
        logIn("mine-user")
        val activity = openMineTab()
        val mine = mineOf(activity)

        val grid = mine.requireView().findViewById<GridView>(R.id.common_usage_grid_view)
        val titles = (0 until grid.adapter.count).map { (grid.adapter.getItem(it) as CommonGridViewAdapter.GridViewItem).name }
        assertEquals(listOf("收支记录", "提现记录", "绑邀请码", "邀请好友"), titles)
        grid.performItemClick(null, 0, 0)
        activity.supportFragmentManager.executePendingTransactions()
        activity.supportFragmentManager.fragments.filterIsInstance<BalanceRecordFragment>().single()
    }
}
