/*
 * Loads the global settings from a short-lived backend, then stops it and clears the host
 * property, so the QQ group number comes from the stored settings. MysteryGiftFragment is added
 * and must hold exactly one WeChat child page and one QQ child page. Taps on them are checked
 * through the started-activity queue of the application shadow. Without the com.tencent.mm
 * package, the WeChat tap starts nothing and only shows a toast. Once the package is installed,
 * the same tap starts LauncherUI. The QQ tap starts an ACTION_VIEW intent with the mqqapi scheme
 * and the group as its uin parameter.
 */
package com.jalvazo.bbwy.fragment.second.mysterygift

import org.junit.Before
import com.jalvazo.bbwy.resetSandboxState
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.melnerex.apiclient.infrastructure.ApiHostSetting
import com.miroto.mumulibrary.manager.ActivityStackManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Support contacts: the WeChat page opens WeChat when it is installed, the QQ page opens the QQ group card. */
@RunWith(RobolectricTestRunner::class)
class MysteryGiftFragmentTest {
    @Before
    fun startClean() = resetSandboxState()


    @Test
    fun contactPagesOpenWechatAndTheQqGroup() {
        val app = RuntimeEnvironment.getApplication()
        ActivityStackManager.init(app)
        // When the manager reports an application other than this test's one, its lifecycle
        // listener is registered on this application, so the activities started here still reach
        // it.
        if (ActivityStackManager.getApplication() !== app) app.registerActivityLifecycleCallbacks(ActivityStackManager.LifecycleListener)
        val server = BackendServer(18080).start() // the group numbers come with the global settings
        // Set before AdCampApiClientDataManager.init(), so the clients are built pointing at this
        // server.
        System.setProperty(ApiHostSetting.PROPERTY, server.baseUrl)
        AdCampApiClientDataManager.init()
        AdCampApiClientDataManager.getAppGlobalSetting().blockingFirst()
        // Nothing after this line calls the backend, so the server and its host property can go
        // before the screen is built.
        server.stop()
        System.clearProperty(ApiHostSetting.PROPERTY)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val gift = MysteryGiftFragment.newInstance() // as FastEarnFragment's "ask for gifts" opens it
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, gift).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val wechat = gift.childFragmentManager.fragments.filterIsInstance<WechatContactFragment>().single()
        val qq = gift.childFragmentManager.fragments.filterIsInstance<QQContactFragment>().single()
        // Each nextStartedActivity call takes the next started intent off this queue and returns
        // null once it is empty.
        val started = shadowOf(app)

        wechat.mBinding.textView.performClick() // no WeChat on the device: only a hint
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(started.nextStartedActivity)
        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast())

        // From here the package manager reports WeChat as installed, which changes the next tap on
        // the same view.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        wechat.mBinding.textView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("com.tencent.mm.ui.LauncherUI", started.nextStartedActivity.component?.className)

        qq.mBinding.textView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val card = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, card.action)
        assertEquals("mqqapi", card.data?.scheme)
        // Compared with the stored setting, so the intent has to carry the group number loaded
        // from the server.
        assertEquals(AdCampApiClientDataManager.globalInitSetting.theWallQQGroup, card.data?.getQueryParameter("uin")) // the server's group
    }
}
