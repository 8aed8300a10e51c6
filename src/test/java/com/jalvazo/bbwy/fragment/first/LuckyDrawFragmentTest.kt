package com.jalvazo.bbwy.fragment.first

import org.junit.Rule
import com.jalvazo.bbwy.BackendRule
import com.jalvazo.bbwy.waitFor
import com.jalvazo.bbwy.resetSandboxState
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.miroto.mumulibrary.manager.ActivityStackManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The wheel tab, started as HomeFragment starts it, shows the chances and the cells the backend holds. */
@RunWith(RobolectricTestRunner::class)
class LuckyDrawFragmentTest {
    @Before
    fun startClean() = resetSandboxState()

    @get:Rule
    val backend = BackendRule()
    private val server get() = backend.server

    @Test
    fun wheelShowsServerChancesAndPrizes() {
        ActivityStackManager.init(RuntimeEnvironment.getApplication()) // as App does at start
        AdCampApiClientDataManager.init()
        ApiConfig.getInstance().setApiHost(server.baseUrl) // init keeps the first run's host for the whole sandbox
        AdCampApiClientDataManager.getAppGlobalSetting().blockingFirst()
        AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin("wheel-user", "token").blockingFirst()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = LuckyDrawFragment::class.java.getDeclaredConstructor().newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val count = fragment.requireView().findViewById<TextView>(R.id.luckDrawCountTextView)
        waitFor { count.text.startsWith("剩余抽奖次数") }
        val server = AdCampApiClientDataManager.getLuckyWheel3PrizeInfo().blockingFirst()
        assertEquals("剩余抽奖次数：${server.prizeInfo.lotteryCount}", count.text.toString())
        assertEquals("金币${server.prizeList[0].coins}",
            fragment.requireView().findViewById<TextView>(R.id.luckDrawTextView1).text.toString())
    }
}
