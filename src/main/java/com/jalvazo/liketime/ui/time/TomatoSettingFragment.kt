/*
 * Lets the user edit four tomato timer values kept in SettingsStore: work session duration, small
 * break duration, big break duration and work sessions until the big break. onCreatePreferences
 * inflates R.xml.tomato_prefs. onCreate then looks up the four preferences and fills their
 * summaries. A tap routed through onPreferenceTreeClick opens the matching MaterialDialog. Each
 * dialog prefills the stored value and, on confirm, accepts only values of at least 1. It writes
 * the value back, refreshes that preference's summary and posts a new SpanHolder on the default
 * EventBus.
 */
package com.jalvazo.liketime.ui.time

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputType
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.jalvazo.liketime.R
import com.jalvazo.liketime.holder.timing.SpanHolder
import com.jalvazo.liketime.util.DialogFonts
import com.jalvazo.liketime.prefs.SettingsStore
import com.miroto.mumulibrary.appinfo.FontUtils
import com.miroto.mumulibrary.extentions.ToastUtils
import org.greenrobot.eventbus.EventBus

class TomatoSettingFragment : PreferenceFragmentCompat() {

    /**
     * Preference handles that initView fills from the string-resource keys; they stay null until
     * onCreate runs, and the dialogs and initData dereference them with !!.
     */
    private var bigSessionPreference: Preference? = null

    private var smallBreakPreference: Preference? = null

    private var workSessionPreference: Preference? = null

    private var sessionsUntilBigBreakPreference: Preference? = null

    /**
     * Created on first use because SettingsStore needs requireContext(), which throws before the
     * fragment is attached; initData is the first caller.
     */
    private val settingsProvider: SettingsStore by lazy {
        SettingsStore(requireContext())
    }

    /**
     * Edits the big break duration. Input is limited to digits and at most 2 characters, so
     * accepted values run from 1 to 99. The input callback parses the text into timeStr; a failed
     * parse, such as an empty field, leaves timeStr at its previous value, starting at 0.
     */
    @SuppressLint("CheckResult")
    private fun showBigSessionDialog() {
        val typeface = FontUtils.getTypeface(requireContext())
        val context = requireContext()
        var timeStr = 0
        context.let {
            MaterialDialog(it).show {
                DialogFonts.apply(this, typeface, typeface, typeface)
                title(text = getString(R.string.tomato_big_break_duration))
                input(
                    inputType = InputType.TYPE_CLASS_NUMBER,
                    hint = getString(R.string.dialog_big_break_duration_hint),
                    prefill = getSettings().getTomatoBigBreakDuration().toString(),
                    maxLength = 2
                ) { materialDialog, charSequence ->
                    try {
                        timeStr = charSequence.toString().toInt()
                    } catch (e: Exception) {

                    }
                }
                positiveButton(text = "确定") {
                    // Values below 1 are rejected with a toast and nothing is saved. For example,
                    // entering 15 stores 15, and the summary is rebuilt from the value read back
                    // through getTomatoBigBreakDuration rather than from timeStr.
                    if (timeStr >= 1) {
                        getSettings().setTomatoBigBreakDuration(timeStr)
                        bigSessionPreference!!.summary =
                            getString(
                                R.string.format_minite_time,
                                getSettings().getTomatoBigBreakDuration()
                            )
                        // The SpanHolder is posted only after the save, so any handler reading
                        // SettingsStore at that point gets the new value.
                        EventBus.getDefault().post(SpanHolder())
                    } else {
                        ToastUtils.showToast("时长不能少于1分钟")
                    }

                }
            }
        }

    }

    /**
     * Same flow as showBigSessionDialog, applied to the small break duration with the same
     * 2-character limit, so 1 to 99.
     */
    @SuppressLint("CheckResult")
    private fun showSmallBreakDialog() {
        val typeface = FontUtils.getTypeface(requireContext())
        val context = requireContext()
        var timeStr = 0
        context.let {
            MaterialDialog(it).show {
                DialogFonts.apply(this, typeface, typeface, typeface)
                title(text = getString(R.string.tomato_small_break_duration))
                input(
                    inputType = InputType.TYPE_CLASS_NUMBER,
                    hint = getString(R.string.dialog_small_break_duration_hint),
                    prefill = getSettings().getTomatoSmallBreakDuration().toString(),
                    maxLength = 2
                ) { materialDialog, charSequence ->
                    try {
                        timeStr = charSequence.toString().toInt()
                    } catch (e: Exception) {

                    }
                }
                positiveButton(text = "确定") {
                    if (timeStr >= 1) {
                        getSettings().setTomatoSmallBreakDuration(
                            timeStr
                        )
                        smallBreakPreference!!.summary = getString(
                            R.string.format_minite_time,
                            getSettings().getTomatoSmallBreakDuration()
                        )
                        EventBus.getDefault().post(SpanHolder())
                    } else {
                        ToastUtils.showToast("时长不能少于1分钟")
                    }
                }
            }
        }
    }

    /**
     * Same flow for the work session duration, except maxLength is 3, so values up to 999 can be
     * entered; an entry of 0 is still rejected by the check below.
     */
    @SuppressLint("CheckResult")
    private fun showWorkSessionDialog() {
        val typeface = FontUtils.getTypeface(requireContext())
        val context = requireContext()
        var timeStr = 0
        context.let {
            MaterialDialog(it).show {
                DialogFonts.apply(this, typeface, typeface, typeface)
                title(text = getString(R.string.tomato_work_session_duration))
                input(
                    inputType = InputType.TYPE_CLASS_NUMBER,
                    hint = getString(R.string.dialog_work_session_duration_hint),
                    prefill = getSettings().getTomatoWorkSessionDuration().toString(),
                    maxLength = 3
                ) { materialDialog, charSequence ->
                    try {
                        timeStr = charSequence.toString().toInt()
                    } catch (e: Exception) {

                    }
                }
                positiveButton(text = "确定") {
                    if (timeStr >= 1) {
                        getSettings().setTomatoWorkSessionDuration(
                            timeStr
                        )
                        workSessionPreference!!.summary = getString(
                            R.string.format_minite_time,
                            getSettings().getTomatoWorkSessionDuration()
                        )
                        EventBus.getDefault().post(SpanHolder())
                    } else {
                        ToastUtils.showToast("时长不能少于1分钟")
                    }
                }
            }
        }
    }

    /**
     * Same flow for the number of work sessions before a big break, limited to 1 to 99; its
     * summary uses R.string.format_count instead of the minute format, and its rejection toast
     * text differs.
     */
    @SuppressLint("CheckResult")
    private fun showSessionsUntilBigBreakDialog() {
        val typeface = FontUtils.getTypeface(requireContext())
        val context = requireContext()
        var timeStr = 0
        context.let {
            MaterialDialog(it).show {
                DialogFonts.apply(this, typeface, typeface, typeface)
                title(text = getString(R.string.tomato_work_sessions_until_big_break))
                input(
                    inputType = InputType.TYPE_CLASS_NUMBER,
                    hint = getString(R.string.dialog_btomato_work_sessions_until_big_break_hint),
                    prefill = getSettings().getTomatoWorkSessionsUntilBigBreak().toString(),
                    maxLength = 2
                ) { materialDialog, charSequence ->
                    try {
                        timeStr = charSequence.toString().toInt()
                    } catch (e: Exception) {

                    }
                }
                positiveButton(text = "确定") {
                    if (timeStr >= 1) {
                        getSettings().setTomatoWorkSessionsUntilBigBreak(
                            timeStr
                        )
                        sessionsUntilBigBreakPreference!!.summary = getString(
                            R.string.format_count,
                            getSettings().getTomatoWorkSessionsUntilBigBreak()
                        )
                        EventBus.getDefault().post(SpanHolder())
                    } else {
                        ToastUtils.showToast("不能少于1个番茄")
                    }
                }
            }
        }
    }

    /**
     * Writes the stored values into the four summaries with the same format strings the dialogs
     * use, so the screen shows the current settings before any edit. Must run after initView,
     * otherwise the !! dereferences throw.
     */
    private fun initData() {
        workSessionPreference!!.summary =
            getString(R.string.format_minite_time, getSettings().getTomatoWorkSessionDuration())
        smallBreakPreference!!.summary =
            getString(R.string.format_minite_time, getSettings().getTomatoSmallBreakDuration())
        bigSessionPreference!!.summary =
            getString(R.string.format_minite_time, getSettings().getTomatoBigBreakDuration())
        sessionsUntilBigBreakPreference!!.summary = getString(
            R.string.format_count,
            getSettings().getTomatoWorkSessionsUntilBigBreak()
        )
    }

    /**
     * Single accessor for the lazy SettingsStore; each call returns the same instance.
     */
    private fun getSettings(): SettingsStore {
        return settingsProvider
    }

    /**
     * Looks up each preference by its key string; a key missing from tomato_prefs gives null here
     * and a NullPointerException later at the !! uses.
     */
    fun initView(){
        workSessionPreference = findPreference<Preference>(getString(R.string.pf_tomato_work_session_duration))

        smallBreakPreference = findPreference<Preference>(getString(R.string.pf_tomato_small_break_duration))

        bigSessionPreference = findPreference<Preference>(getString(R.string.pf_tomato_big_session_duration))

        sessionsUntilBigBreakPreference = findPreference<Preference>(getString(R.string.pf_tomato_work_sessions_until_big_break))

    }


    /**
     * super.onCreate of PreferenceFragmentCompat calls onCreatePreferences, so the hierarchy
     * exists by the time initView searches it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.tomato_prefs, rootKey)
    }

    /**
     * Compares the tapped key against each of the four keys and opens the matching dialog; a key
     * that matches none opens nothing. The call still falls through to super, whose result is
     * returned.
     */
    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        val key: String? = preference.key
        if (key == getString(R.string.pf_tomato_work_session_duration)) {
            showWorkSessionDialog()
        }
        if (key == getString(R.string.pf_tomato_big_session_duration)) {
            showBigSessionDialog()
        }
        if (key == getString(R.string.pf_tomato_small_break_duration)) {
            showSmallBreakDialog()
        }
        if (key == getString(R.string.pf_tomato_work_sessions_until_big_break)) {
            showSessionsUntilBigBreakDialog()
        }
        return super.onPreferenceTreeClick(preference)
    }

}
