package com.jalvazo.bbwy.activity

import org.junit.Rule
import com.jalvazo.bbwy.BackendRule
import com.jalvazo.bbwy.waitFor
import com.jalvazo.bbwy.resetSandboxState
import android.widget.TextView
import com.melnerex.apiclient.apis.adcamp.models.GetTaskCenterRewardReq
import com.melnerex.apiclient.apis.adcamp.service.ActivitiesApi
import org.robolectric.shadows.ShadowToast
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.miroto.mumulibrary.manager.ActivityStackManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Wallet page: the 7-day sign-in strip loads from the backend, a tap signs today in, and the withdrawable cash shows to the cent. */
@RunWith(RobolectricTestRunner::class)
class PackageActivityTest {
    @Before
    fun startClean() = resetSandboxState()

    @get:Rule
    val backend = BackendRule()
    /**
     * A getter, so it reads the server that the rule starts before each test, not a value taken
     * when the test class is built.
     */
    private val server get() = backend.server

    @Test
    fun signInTapSignsTodayIn() {
        ActivityStackManager.init(RuntimeEnvironment.getApplication())
        AdCampApiClientDataManager.init()
        AdCampApiClientDataManager.getAppGlobalSetting().blockingFirst()
        AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin("wallet-user", "token").blockingFirst()
        val activity = Robolectric.buildActivity(PackageActivity::class.java).setup().get()
        val action = activity.findViewById<TextView>(R.id.action_button)
        val count = activity.findViewById<TextView>(R.id.count_text)

        // Polled rather than idled once, since the strip arrives from a network call. waitFor
        // gives up silently after 60 s, and the assertion below then reports the failure.
        waitFor { count.text.isNotEmpty() }
        assertEquals("0", count.text.toString())
        assertEquals("立即签到", action.text.toString())
        action.performClick()
        // Waits for the label to change, which shows the sign-in reply has been applied before the
        // count is read.
        waitFor { action.text == "今日已签" }
        assertEquals("1", count.text.toString())
    }

    @Test
    fun withdrawableCashShowsToTheCentAndADotIsNoAmount() {
        ActivityStackManager.init(RuntimeEnvironment.getApplication())
        AdCampApiClientDataManager.init()
        AdCampApiClientDataManager.getAppGlobalSetting().blockingFirst()
        AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin("cent-user", "token").blockingFirst()
        // 29 calls giving 2900 coins means 100 coins per call; 0.29元 then means 10,000 coins to a
        // yuan.
        repeat(29) { ActivitiesApi.activitiesService.getTaskCenterReward(GetTaskCenterRewardReq()).execute() } // 2900 coins: 0.29元
        val activity = Robolectric.buildActivity(PackageActivity::class.java).setup().get()
        val withdrawable = activity.findViewById<TextView>(R.id.subtitle_text)

        waitFor { withdrawable.text.isNotEmpty() }
        assertEquals("0.29元", withdrawable.text.toString())
        // A lone dot holds no digits, so it gives no amount to withdraw.
        activity.findViewById<TextView>(R.id.search_input).text = "."
        activity.findViewById<TextView>(R.id.secondary_button).performClick()
        // Polled, since the refusal toast may come only after later looper work.
        waitFor { ShadowToast.getTextOfLatestToast() == "请输入金额" }
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast())
    }
}
