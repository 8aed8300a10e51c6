/*
 * A Robolectric test of TomatoSettingActivity's settings fragment. It stores a work length, checks
 * that the preference summary shows it as the number followed by 分钟, then edits it through the
 * MaterialDialog input. Confirming must update both the store and the summary.
 */
package com.jalvazo.liketime.ui.time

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

/** The tomato settings screen shows the stored work length and stores a new one. */
@RunWith(RobolectricTestRunner::class)
class TomatoSettingActivityTest {

    @Test
    fun workLengthIsShownAndChanged() {
        val app = RuntimeEnvironment.getApplication()
        ActivityStackManager.init(app)
        val store = SettingsStore(app)
        // Stored before launch, so the 30 in the summary can only come from the store.
        store.tomatoWorkSessionDuration = 30
        val activity = Robolectric.buildActivity(TomatoSettingActivity::class.java).setup().get()
        // Runs pending main-looper work so the fragment is attached in container_id before it is
        // looked up.
        ShadowLooper.idleMainLooper()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container_id) as TomatoSettingFragment
        val work = fragment.findPreference<androidx.preference.Preference>(app.getString(R.string.pf_tomato_work_session_duration))!!
        assertEquals("30分钟", work.summary)

        // Clicking the preference opens an input dialog. ShadowDialog returns the most recent one.
        fragment.onPreferenceTreeClick(work)
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.getInputField().setText("45")
        // Confirming 45 with the positive button writes it to the store and refreshes the summary.
        dialog.getActionButton(WhichButton.POSITIVE).performClick()

        assertEquals(45, store.tomatoWorkSessionDuration)
        assertEquals("45分钟", work.summary)
    }
}
