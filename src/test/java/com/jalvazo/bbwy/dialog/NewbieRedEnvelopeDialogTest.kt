package com.jalvazo.bbwy.dialog

import com.jalvazo.bbwy.resetSandboxState
import com.jalvazo.bbwy.startMain
import com.jalvazo.bbwy.awaitTrue
import com.miroto.mumulibrary.base.BaseFragment
import android.app.Dialog
import android.os.Looper
import android.view.View
import backend.BackendServer
import com.jalvazo.bbwy.App
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.activity.MainActivity
import com.jalvazo.bbwy.ads.AppSettingsLoader
import com.jalvazo.bbwy.ads.MaskSettings
import com.jalvazo.bbwy.data.enums.LoginCallerType
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.fragment.second.LoginFragment
import com.jalvazo.bbwy.fragment.second.withdraw.Withdraw2Fragment
import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.nineoldandroids.animation.ValueAnimator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The home start-up offers the new-user envelope: logged out it opens login, whose login claims it; logged in it claims and opens withdraw. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the claim time a claim stores outlives the test in this sandbox
class NewbieRedEnvelopeDialogTest {
    @Before
    fun startClean() = resetSandboxState()

    private lateinit var server: BackendServer

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun start() {
        ValueAnimator.clearAllAnimations()
        server = BackendServer(0).start()
        AdCampApiClientDataManager.init()
        ApiConfig.getInstance().setApiHost(server.baseUrl)
        AdCampApiClientDataManager.clearByLogout()
        AdCampApiClientDataManager.setOffLineGlobalInitSetting(AppSettingsLoader.getAppGlobalSetting()!!)
    }

    @After
    fun stop() {
        ValueAnimator.clearAllAnimations() // a looping animation of this screen would never let a later idle() end
        AdCampApiClientDataManager.clearByLogout() // later tests expect the sandbox logged out
        MaskSettings.isAreaEnable = -1
        server.stop()
    }

    /** Starts the home screen and taps the envelope it offers. */
    private fun openAndTapEnvelope(): MainActivity {
        val activity = startMain().get()
        idle()
        val envelope = ShadowDialog.getLatestDialog() as Dialog
        envelope.findViewById<View>(R.id.fl_btn_click_to_receive)!!.performClick()
        idle()
        return activity
    }

    @Test
    fun a_loggedOutTapOpensLoginForTheWelcomePacket() {
        val activity = openAndTapEnvelope()
        val login = activity.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().single()
        assertEquals(LoginCallerType.WelcomePacket, login.requireArguments().getSerializable("login_caller_type"))
    }

    @Test
    fun b_loggedInTapClaimsThePacketAndOpensWithdraw() {
        AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin("newbie-user", "token").blockingFirst()
        MaskSettings.isAreaEnable = 1
        val activity = openAndTapEnvelope()
        val deadline = System.currentTimeMillis() + 10_000
        var withdraw: Withdraw2Fragment? = null
        while (withdraw == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            idle()
            withdraw = activity.supportFragmentManager.fragments.filterIsInstance<Withdraw2Fragment>().firstOrNull()
        }
        assertNotNull(withdraw)
        assertEquals("0.3元已到账！", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun c_loginForTheWelcomePacketClaimsIt() {
        val activity = startMain().get()
        idle()
        // the login that the envelope's tap opens for a logged-out user (test a; test b has used up the envelope here)
        (activity.supportFragmentManager.findFragmentById(R.id.container) as BaseFragment)
            .startAnotherTopFragment(LoginFragment.newInstanceWithCallerType(LoginCallerType.WelcomePacket))
        idle()
        val login = activity.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().single()
        login.requireView().findViewById<View>(R.id.iv_btn_agree).performClick()
        idle()
        login.requireView().findViewById<View>(R.id.login_wechat).performClick()
        awaitTrue { ShadowToast.getTextOfLatestToast() == "0.3元已到账！请立即提现吧~" }
    }
}
