/*
 * Drives the font settings screen under Robolectric. A label inside a layout is first handed to
 * SkinHelper.observeSettingChange. One activity then picks a style and a size and is paused and
 * stopped. A second instance of the activity is built to read the stored choices back. The main
 * looper is drained after the setup and after leaving the screen, so queued main-thread work has
 * run before the label and the settings are checked.
 */
package com.miroto.utillibrary.activity

import android.graphics.Typeface
import android.os.Looper
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import com.miroto.mumulibrary.appinfo.FontUtils
import com.miroto.mumulibrary.helper.DisplaySettings
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.utillibrary.R
import com.miroto.utillibrary.controller.SkinHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The font screen stores the chosen style and the released size (half a point per step above 12), restores them, and on leaving SkinHelper re-applies the font to observed screens. */
@RunWith(RobolectricTestRunner::class)
class SetFontStyleActivityTest {

    @Test
    fun chosenFontAndSizeAreStoredRestoredAndApplied() {
        val app = RuntimeEnvironment.getApplication()
        ActivityStackManager.init(app)
        // When init keeps a different application than this test's, the listener is registered
        // here directly, so it still receives this application's activity callbacks.
        if (ActivityStackManager.getApplication() !== app) app.registerActivityLifecycleCallbacks(ActivityStackManager.LifecycleListener)
        val label = TextView(app).apply { typeface = Typeface.MONOSPACE }
        SkinHelper.observeSettingChange(LinearLayout(app).apply { addView(label) })
        idle()

        val controller = Robolectric.buildActivity(SetFontStyleActivity::class.java).setup()
        val screen = controller.get()
        screen.findViewById<RadioGroup>(R.id.radio).check(R.id.rb_loving_heart)
        val seekBar = screen.findViewById<SeekBar>(R.id.seek_bar)
        // Setting progress in code fires no touch callbacks, so the release is sent by hand.
        // Progress 8 gives 12 + 8 × 0.5 = 16, the size checked below.
        seekBar.progress = 8
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
        controller.pause().stop()
        idle()

        assertEquals("user_font_style_loving_heart", DisplaySettings.fontStyle)
        assertEquals(16f, DisplaySettings.userTextSize)
        assertSame(FontUtils.getTypeface(app), label.typeface)
        val again = Robolectric.buildActivity(SetFontStyleActivity::class.java).setup().get()
        assertEquals(8, again.findViewById<SeekBar>(R.id.seek_bar).progress)
        assertEquals(R.id.rb_loving_heart, again.findViewById<RadioGroup>(R.id.radio).checkedRadioButtonId)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
