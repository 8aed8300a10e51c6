package com.jalvazo.bbwy.fragment.first

import org.junit.Before
import com.jalvazo.bbwy.resetSandboxState
import android.Manifest
import android.content.ComponentName
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.jalvazo.bbwy.R
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.stepcounter.model.StepEntity
import com.miroto.stepcounter.db.StepDao
import com.miroto.stepcounter.utils.DateUtil
import com.miroto.stepcounter.service.StepService
import org.junit.Assert.assertEquals
import android.view.View
import backend.BackendServer
import com.jalvazo.bbwy.awaitTrue
import androidx.core.view.children
import me.majiajie.pagerbottomtabstrip.PageNavigationView
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.jalvazo.bbwy.activity.MainActivity
import com.jalvazo.bbwy.ads.MaskSettings
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.miroto.mumulibrary.bus.LiveEventBus
import com.nineoldandroids.animation.ValueAnimator
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor

/** The walk tab, started as HomeFragment starts it, shows today's stored step row as steps, km and kcal, and the coin bubbles of a user who logs in,
 * whose pay the task centre shows when its tab is tapped. */
@RunWith(RobolectricTestRunner::class)
class WalkToEarnFragmentTest {
    @Before
    fun startClean() = resetSandboxState()

    @Test
    fun showsTodaysStepRow() {
        val app = RuntimeEnvironment.getApplication()
        ActivityStackManager.init(app) // as App does at start
        StepDao(app).insert(StepEntity().apply {
            curDate = DateUtil.getToday(); totalSteps = "4200"; stepTime = "40"; fastStepTime = "5"
        })
        val sensors = app.getSystemService(SensorManager::class.java)
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER))
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        // the bound step service: a messenger that takes the fragment's polls and does not answer
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, StepService::class.java), Messenger(Handler(Looper.getMainLooper())).binder)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = WalkToEarnFragment::class.java.getDeclaredConstructor().newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val view = fragment.requireView()
        assertEquals("4200", view.findViewById<TextView>(R.id.todayStepCount).text.toString())
        assertEquals("2.52", view.findViewById<TextView>(R.id.kilometreTextView).text.toString())
        assertEquals("156.64", view.findViewById<TextView>(R.id.calorieTextView).text.toString())
    }

    @Test
    fun loginBringsTheCoinBubblesWhosePayTheTaskCentreShows() {
        val server = BackendServer(0).start()
        try {
            val (main, walk) = com.jalvazo.bbwy.openMainLoggedOut<WalkToEarnFragment>(server.baseUrl)
            val bubble = walk.requireView().findViewById<TextView>(R.id.coinLeftTop)

            AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin("walker", "token").blockingFirst()
            LiveEventBus.get().getOrCreate("login", Boolean::class.java).post(true) // as the login screen reports it
            awaitTrue { bubble.visibility == View.VISIBLE && bubble.text == "20" }
            val earn = main.supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.fragments
                .filterIsInstance<EarnFragment>().single().requireView().findViewById<TextView>(R.id.myCoins)
            awaitTrue { earn.text == "0" } // the task centre, behind the walk tab, shows the new account

            bubble.performClick()
            resetSandboxState() // the bubble's safe click is released by a post the looper has not run yet
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_confirm).performClick() // watch the video for the coins
            awaitTrue { ShadowToast.showedToast("恭喜获得20金币") }
            main.findViewById<PageNavigationView>(R.id.bottom_tab)!!.children.first { (it as BaseTabItem).getTitle() == "赚钱" }.performClick()
            awaitTrue { earn.text == "20" }
        } finally {
            ValueAnimator.clearAllAnimations() // the bubbles' looping animations would keep a later idle() busy
            AdCampApiClientDataManager.clearByLogout()
            MaskSettings.isAreaEnable = -1
            server.stop()
        }
    }
}
