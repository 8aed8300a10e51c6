package com.jalvazo.bbwy.ads

import org.junit.Before
import com.jalvazo.bbwy.resetSandboxState
import android.os.Looper
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.miroto.mumulibrary.manager.ActivityStackManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Voice-ad cash red packet: without a logged-in user no voice ad is loaded and the caller hears of the failure. */
@RunWith(RobolectricTestRunner::class)
class VoiceAdManagerTest {
    @Before
    fun startClean() = resetSandboxState()

    @Test
    fun loggedOutRedPacketAsksForLoginAndFails() {
        val app = RuntimeEnvironment.getApplication()
        ActivityStackManager.init(app)
        AdCampApiClientDataManager.clearByLogout() // an earlier test in this JVM may have logged in
        var loaded = false
        var failed = false

        VoiceAdManager.loadRewardAd(app, { loaded = true }, { _, _, _, _ -> }, { failed = true })
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(failed)
        assertFalse(loaded)
        assertEquals("请先登录哦！", ShadowToast.getTextOfLatestToast())
    }
}
