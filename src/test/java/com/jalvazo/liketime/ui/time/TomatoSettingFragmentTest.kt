package com.jalvazo.liketime.ui.time

import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.jalvazo.liketime.R
import com.jalvazo.liketime.prefs.SettingsStore
import com.miroto.mumulibrary.manager.ActivityStackManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The tomato settings (TomatoSettingFragment) show the stored work length and stores a new one. */
@RunWith(RobolectricTestRunner::class)
class TomatoSettingFragmentTest {

    @Test
    fun workLengthIsShownAndChanged() {
        val app = RuntimeEnvironment.getApplication()
        ActivityStackManager.init(app)
        val store = SettingsStore(app)
        store.tomatoWorkSessionDuration = 30
        // hosted as TomatoSettingActivity hosts it (that screen waits for TopToolBar)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = TomatoSettingFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        val work = fragment.findPreference<androidx.preference.Preference>(app.getString(R.string.pf_tomato_work_session_duration))!!
        assertEquals("30分钟", work.summary)

        fragment.onPreferenceTreeClick(work)
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.getInputField().setText("45")
        dialog.getActionButton(WhichButton.POSITIVE).performClick()

        assertEquals(45, store.tomatoWorkSessionDuration)
        assertEquals("45分钟", work.summary)
    }
}
