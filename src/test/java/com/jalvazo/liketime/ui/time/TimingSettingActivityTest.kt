/*
 * A Robolectric test that clicks TimingSettingActivity's switches and checks the SettingsStore
 * values behind them, including the floating-window switch, whose click is expected to open the
 * system overlay permission screen when that permission is missing.
 */
package com.jalvazo.liketime.ui.time

import android.provider.Settings
import androidx.appcompat.widget.SwitchCompat
import com.jalvazo.liketime.R
import com.jalvazo.liketime.prefs.SettingsStore
import com.miroto.mumulibrary.manager.ActivityStackManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Timer settings: the switches are saved; the floating window without overlay permission asks for it and stays off. */
@RunWith(RobolectricTestRunner::class)
class TimingSettingActivityTest {

    @Test
    fun switchesAreSavedAndFloatWindowAsksForPermission() {
        val app = RuntimeEnvironment.getApplication()
        ActivityStackManager.init(app)
        val store = SettingsStore(app)
        // Starts from true, so a single click must turn the stored value to false.
        store.isTimeOutVoice = true
        val activity = Robolectric.buildActivity(TimingSettingActivity::class.java).setup().get()

        activity.findViewById<SwitchCompat>(R.id.sw_timeout_voice).performClick()
        assertFalse(store.isTimeOutVoice)

        // The test grants no overlay permission. The started intent is read back from the shadow
        // application, and both the switch and the stored flag must stay false.
        activity.findViewById<SwitchCompat>(R.id.sw_float_window).performClick()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).nextStartedActivity.action)
        assertFalse(activity.findViewById<SwitchCompat>(R.id.sw_float_window).isChecked)
        assertFalse(store.isFloatWindow)
    }
}
