package com.jalvazo.bbwy.ads

import com.jalvazo.bbwy.resetSandboxState
import android.app.Dialog
import android.os.Looper
import android.widget.TextView
import backend.BackendServer
import com.jalvazo.bbwy.App
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.activity.MainActivity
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
import org.robolectric.Robolectric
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

    @Test
    fun versionRowShowsTheUpdateOrSaysLatest() {
        AdCampApiClientDataManager.init()
        ApiConfig.getInstance().setApiHost(server.baseUrl)
        AdCampApiClientDataManager.getAppGlobalSetting().blockingFirst()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ValueAnimator.clearAllAnimations() // the walk-statistic tab's pendants bob forever and would keep idle() busy
        val settings = Setting2Fragment.create()
        (activity.supportFragmentManager.findFragmentById(R.id.container) as BaseFragment).startAnotherTopFragment(settings)
        shadowOf(Looper.getMainLooper()).idle()

        settings.onItemClick(R.id.version_info, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("已是最新版本"))

        val current = AdCampApiClientDataManager.globalInitSetting
        AdCampApiClientDataManager.setOffLineGlobalInitSetting(current.copy(upGrande = current.upGrande.copy(
            isUpGrande = true, newVersionDesc = "修复了计步", downloadLink = server.baseUrl + "bbwy.apk")))
        settings.onItemClick(R.id.version_info, null)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        assertTrue(dialog.isShowing)
        assertEquals("修复了计步", dialog.findViewById<TextView>(R.id.content)!!.text.toString())
    }
}
