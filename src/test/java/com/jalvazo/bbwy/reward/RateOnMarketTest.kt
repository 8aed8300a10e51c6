/*
 * Starts the main screen as a logged-in user with the market prompt enabled in the global
 * settings. The test taps the prompt's comment button and checks that the market intent is
 * started. It then moves Robolectric's clock past the claim's delay and polls the account until
 * the prize arrives. Real-time limits of 10 s bound the waits for both the dialog and the gold.
 */
package com.jalvazo.bbwy.reward

import android.app.Dialog
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.view.View
import backend.BackendServer
import com.jalvazo.bbwy.App
import com.jalvazo.bbwy.resetSandboxState
import com.jalvazo.bbwy.startMain
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.liketime.util.MarketIntents
import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.melnerex.apiclient.apis.adcamp.service.AccountApi
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.nineoldandroids.animation.ValueAnimator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The home start-up comment prompt opens the market page and claims the comment prize 30 s later. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class RateOnMarketTest {
    /**
     * Declared as a field, so each test instance starts its own server, which stop shuts down.
     */
    private val server = BackendServer(18080).start()

    @Before
    fun startClean() = resetSandboxState()

    @After
    fun stop() {
        ValueAnimator.clearAllAnimations()
        server.stop()
    }

    @Test
    fun acceptedPromptOpensTheMarketThenClaimsThePrize() {
        val app = RuntimeEnvironment.getApplication()
        if (ActivityStackManager.getApplication() !== app) app.registerActivityLifecycleCallbacks(ActivityStackManager.LifecycleListener)
        AdCampApiClientDataManager.init()
        ApiConfig.getInstance().setApiHost(server.baseUrl)
        AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin("rating-user", "token").blockingFirst()
        // Set only around the settings request and cleared right after, so no other request sees
        // it.
        System.setProperty("backend.latestVersionCode", "1") // no update, which the prompt would give way to
        AdCampApiClientDataManager.getAppGlobalSetting().blockingFirst() // the stand-in enables the market prompt
        System.clearProperty("backend.latestVersionCode")
        val market = MarketIntents.getIntent(app, app.packageName)
        // Makes the package manager report an activity for the market intent, so code that looks
        // for a handler before starting the intent finds one.
        shadowOf(app.packageManager).addResolveInfoForIntent(market, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.market"; name = "Details" }
        })

        val activity = startMain().get()
        val deadline = System.currentTimeMillis() + 10_000
        // Each pass sleeps 50 ms of real time and runs the main looper so background work can post
        // the prompt; the loop ends once a dialog exists or 10 s have passed.
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        (ShadowDialog.getLatestDialog() as Dialog).findViewById<View>(R.id.iv_go_to_comment)!!.performClick()
        // Compares only the data URI of the next started intent with the market intent's, not the
        // whole intent.
        assertEquals(market.data, shadowOf(app).nextStartedActivity.data)

        shadowOf(Looper.getMainLooper()).idle() // starts the delayed claim
        ValueAnimator.clearAllAnimations() // the home tab's looping animations would never let idle() end after a jump
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30)) // the claim waits 30 s
        shadowOf(Looper.getMainLooper()).idle()
        val claimed = System.currentTimeMillis() + 10_000
        fun gold() = AccountApi.accountService.getUserAccountInfoObservable().blockingFirst().busParam!!.userGoldCoinBalance
        // Polls for up to 10 s of real time while the balance is still zero; the prize is expected
        // to be 500 gold.
        while (gold() == 0L && System.currentTimeMillis() < claimed) Thread.sleep(50)
        assertEquals(500L, gold())
    }
}
