/*
 * Lets the user pick a font style from three radio buttons and a text size from a seek bar,
 * previews both on a sample text view, and stores them in DisplaySettings. onCreate restores both
 * controls from DisplaySettings before attaching any listener, so the restore writes nothing back.
 * Each time the screen stops, a SettingChangedEvent is posted on the "setting_change" bus channel.
 */
package com.miroto.utillibrary.activity

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import android.widget.SeekBar
import com.miroto.mumulibrary.appinfo.FontUtils
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.helper.DisplaySettings
import com.miroto.mumulibrary.view.UserTextSizeView
import com.miroto.utillibrary.R
import com.miroto.utillibrary.data.SettingChangedEvent
import com.miroto.utillibrary.widget.TopToolBar

class SetFontStyleActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_font_style)
        findViewById<SeekBar>(R.id.seek_bar).apply {
            progress = fontSizeToProgress(DisplaySettings.userTextSize)
        }
        // Any stored value other than the two lowercase keys selects the hk_black button,
        // including the uppercase key that the hk_black button itself writes.
        when (DisplaySettings.fontStyle) {
            "user_font_style_loving_heart" -> {
                findViewById<RadioGroup>(R.id.radio).check(R.id.rb_loving_heart)
            }
            "user_font_style_system" -> {
                findViewById<RadioGroup>(R.id.radio).check(R.id.rb_system)
            }
            else -> {
                findViewById<RadioGroup>(R.id.radio).check(R.id.rb_hk_black)
            }
        }
        findViewById<RadioGroup>(R.id.radio).setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.rb_system -> {
                    DisplaySettings.fontStyle =
                        "user_font_style_system"
                }
                R.id.rb_hk_black -> {
                    DisplaySettings.fontStyle =
                        "USER_FONT_STYLE_HK_BLACK"
                }
                R.id.rb_loving_heart -> {
                    DisplaySettings.fontStyle =
                        "user_font_style_loving_heart"
                }
            }
            // Runs on every checked change, after fontStyle has been assigned for the new button.
            findViewById<UserTextSizeView>(R.id.edt_mood_content).apply {
                typeface = FontUtils.getTypeface(this@SetFontStyleActivity)
            }
        }
        findViewById<SeekBar>(R.id.seek_bar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Only user drags resize the preview. The size is written to DisplaySettings only
                // when the drag ends, in onStopTrackingTouch.
                if (fromUser) {
                    findViewById<UserTextSizeView>(R.id.edt_mood_content).apply {
                        textSize = progressToFontSize(progress)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                DisplaySettings.userTextSize = progressToFontSize(seekBar.progress)
            }

        })
        setupToolBar("字体设置")
    }

    /**
     * Each progress step adds half a point to a base of 12: progress 8 gives 12 + 8/2 = 16f, and
     * progress 0 gives 12f.
     */
    private fun progressToFontSize(i: Int): Float {
        return 12f + (i/2f)
    }

    /**
     * Inverts progressToFontSize and truncates toward zero: 16f gives 8, 16.3f gives
     * (4.3*2).toInt() = 8, and a size under 12 gives a negative progress.
     */
    private fun fontSizeToProgress(f: Float): Int {
        return ((f-12f)*2).toInt()
    }

    private fun setupToolBar(value: String) {
        with(findViewById<TopToolBar>(R.id.top_tool_bar)){
            setTitle(value)
            setOnTopBarClickListener(object: TopToolBar.OnTopBarClickListener{
                override fun onLeftClick(leftView: View?) {
                    finish()
                }

                override fun onCloseClick(closeView: View?) {

                }

                override fun onRightClick(rightView: View?) {

                }

            })
        }
    }

    /**
     * Posts on every stop, whether or not a setting changed, so subscribers are notified each time
     * this screen stops.
     */
    override fun onStop() {
        super.onStop()
        val settingChangedEvent =
            SettingChangedEvent(
                4
            )
        LiveEventBus.getInstance()
            .getOrCreate(
                "setting_change",
                SettingChangedEvent::class.java
            )
            .post(settingChangedEvent)
    }
}
