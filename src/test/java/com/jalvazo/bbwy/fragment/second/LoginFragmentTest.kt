/*
 * Starts MainActivity with the embedded global settings and no session, then pushes a new
 * LoginFragment on top of the container fragment. A backend on port 18080 runs for each test and
 * is stopped afterwards, along with the tabs' animations. One test ticks the agreement, taps the
 * WeChat button and polls until the data manager reports a login. The other checks that the user
 * agreement link opens a web page fragment beside the login page.
 */
package com.jalvazo.bbwy.fragment.second

import com.jalvazo.bbwy.resetSandboxState
import com.jalvazo.bbwy.startMain
import com.nineoldandroids.animation.ValueAnimator
import android.os.Looper
import android.view.View
import backend.BackendServer
import com.jalvazo.bbwy.App
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.ads.AppSettingsLoader
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.fragment.second.webview.TbsWebViewFragment
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.utillibrary.widget.TopToolBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Login through the WeChat sign-in stand-in, and the agreement pages it opens from the backend's static pages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class LoginFragmentTest {
    @Before
    fun startClean() = resetSandboxState()

    /**
     * Each test instance gets a new server object; it is started in openLogin and must be stopped
     * in stop so the next test can bind the same port.
     */
    private val server = BackendServer(18080)
    private lateinit var login: LoginFragment

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun openLogin() {
        server.start()
        AdCampApiClientDataManager.init()
        // Clearing the session first and loading the settings offline lets MainActivity build its
        // tabs without a settings request.
        AdCampApiClientDataManager.clearByLogout()
        AdCampApiClientDataManager.setOffLineGlobalInitSetting(AppSettingsLoader.getAppGlobalSetting()!!)
        val activity = startMain().get()
        login = LoginFragment.newInstance()
        (activity.supportFragmentManager.findFragmentById(R.id.container) as BaseFragment).startAnotherTopFragment(login)
        idle()
    }

    @After
    fun stop() {
        server.stop()
        ValueAnimator.clearAllAnimations() // the tabs' looping animations would keep a later test's idle() busy
    }

    @Test
    fun agreedWeChatLoginSignsInTheTestUser() {
        // The agreement is ticked and the looper idled, so its click has been handled before the
        // WeChat button is tapped.
        login.requireView().findViewById<View>(R.id.iv_btn_agree).performClick()
        idle()
        login.requireView().findViewById<View>(R.id.login_wechat).performClick()
        // The login finishes asynchronously, so for up to ten seconds the loop idles the main
        // looper to deliver posted results and sleeps 50 ms between checks.
        val deadline = System.currentTimeMillis() + 10_000
        while (!AdCampApiClientDataManager.isLogin && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(50)
        }
        assertTrue(AdCampApiClientDataManager.isLogin)
    }

    @Test
    fun userAgreementOpensItsStaticPage() {
        login.requireView().findViewById<View>(R.id.tv_user_agreement).performClick()
        idle()
        // The agreement page is added to the same fragment manager as the login page, so exactly
        // one TbsWebViewFragment is expected there.
        val page = login.parentFragmentManager.fragments.filterIsInstance<TbsWebViewFragment>().single()
        assertEquals("用户协议", page.requireView().findViewById<TopToolBar>(R.id.top_tool_bar).titleText.text.toString())
    }
}
