/*
 * Drives the Settings version row twice against a local BackendServer: first while the server
 * reports latest version code 1, so nothing is newer, then with the server's default answer, which
 * is newer. The global setting is fetched before each tap, and the row acts on whichever answer
 * was loaded last. Setup clears the sandbox and animations, and teardown resets login, area flag
 * and server, so each test starts from the same state.
 */
package com.jalvazo.bbwy.ads

import com.jalvazo.bbwy.resetSandboxState
import com.jalvazo.bbwy.startMain
import android.app.Dialog
import android.os.Looper
import android.widget.TextView
import backend.BackendServer
import com.jalvazo.bbwy.App
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.fragment.second.Setting2Fragment
import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.miroto.mumulibrary.base.BaseFragment
import com.nineoldandroids.animation.ValueAnimator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Settings › version follows the server's update setting: a release-notes dialog, or an "already latest" toast. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class UpdateManagerTest {
    @Before
    fun startClean() = resetSandboxState()

    /**
     * Started when the instance is built; JUnit builds one instance per test, so each test gets
     * its own server, which stop() ends.
     */
    private val server = BackendServer(0).start()

    @Before
    fun clearAnimations() = ValueAnimator.clearAllAnimations() // a looping animation of an earlier test's screen never lets idle() end

    @After
    fun stop() {
        ValueAnimator.clearAllAnimations()
        // Runs before server.stop(), while the API still points at this test's server.
        AdCampApiClientDataManager.clearByLogout() // later tests expect the sandbox logged out and without the area answer
        MaskSettings.isAreaEnable = -1
        server.stop()
    }

    @Test
    fun versionRowShowsTheUpdateOrSaysLatest() {
        AdCampApiClientDataManager.init()
        // Must come before any fetch, or the setting is requested from the default host.
        ApiConfig.getInstance().setApiHost(server.baseUrl)
        // Set around this one fetch only, so the cleared property at the next line leaves the
        // later fetch on the server's default.
        System.setProperty("backend.latestVersionCode", "1") // the app's own version: nothing newer
        AdCampApiClientDataManager.getAppGlobalSetting().blockingFirst()
        System.clearProperty("backend.latestVersionCode")
        val activity = startMain().get()
        // The fragment is kept in a local so the tap below goes to this instance rather than one
        // found again in the manager.
        val settings = Setting2Fragment.create()
        (activity.supportFragmentManager.findFragmentById(R.id.container) as BaseFragment).startAnotherTopFragment(settings)
        // Lets the fragment transaction run and its view be created before the row is tapped.
        shadowOf(Looper.getMainLooper()).idle()

        // The click is dispatched by id alone, so no view is passed.
        settings.onItemClick(R.id.version_info, null)
        shadowOf(Looper.getMainLooper()).idle()
        // The toast ends with the installed version name.
        assertEquals("已是最新版本1.0.0", ShadowToast.getTextOfLatestToast())

        // A second fetch replaces the stored setting, so the same row now takes the update path.
        AdCampApiClientDataManager.getAppGlobalSetting().blockingFirst() // the stand-in's default latest version is newer
        settings.onItemClick(R.id.version_info, null)
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails the test if no dialog was shown.
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        assertTrue(dialog.isShowing)
        // The content view shows the release notes sent by the server.
        assertEquals("新版本 2：修复问题，提升稳定性", dialog.findViewById<TextView>(R.id.content)!!.text.toString())
    }
}
