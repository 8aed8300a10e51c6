/*
 * Runs the timer settings screen. On create it loads stored values from SettingsStore into four
 * switches and a vibration-duration label, wires the two click handlers and sets up the toolbar,
 * whose left button closes the screen. Every switch reports to the same onCheckedChanged. It
 * writes the new value back to SettingsStore and, depending on the switch, opens the duration
 * dialog, posts a TimerEvents on the default EventBus, or shows or hides the floating window. Each
 * onResume refreshes the battery row. A separate button opens a dialog that uses Build.BRAND to
 * try the device maker's auto-start or security screen.
 */
package com.jalvazo.liketime.ui.time

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.text.InputType
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.SwitchCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.jalvazo.liketime.R
import com.jalvazo.liketime.floatwindow.FloatWindowSettings
import com.jalvazo.liketime.footer.TimerEvents
import com.jalvazo.liketime.prefs.SettingsStore
import com.jalvazo.liketime.util.DialogFonts
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.appinfo.FontUtils
import com.miroto.mumulibrary.view.FontTextView
import com.miroto.utillibrary.widget.TopToolBar

import org.greenrobot.eventbus.EventBus

import java.util.Locale

class TimingSettingActivity : BaseFragmentActivity(), CompoundButton.OnCheckedChangeListener {
    
    /**
     * Built lazily on first access, which comes after the activity exists, so it can take the
     * activity as its context; initSwitches reads it and onCheckedChanged writes it.
     */
    val settingsHolder: SettingsStore by lazy { SettingsStore(this) }
    /**
     * Tracks the float-window state on its own, because the switch's checked value can run ahead
     * of it; onCheckedChanged compares incoming events against this to decide whether anything
     * really changed.
     */
    private var floatWindowEnabled: Boolean = false
    
    companion object {
        fun isHuawei(): Boolean {
            // True only for a non-empty brand that equals "huawei" or "honor" after lowercasing
            // with Locale.ROOT, so "HONOR" matches and a null or empty brand gives false.
            return !(Build.BRAND.isNullOrEmpty() || !(Build.BRAND.lowercase(Locale.ROOT) == "huawei" || Build.BRAND.lowercase(
                Locale.ROOT
            ) == "honor"))
        }
        
        fun isXiaomi(): Boolean {
            // Same test for a single brand: null or empty gives false, otherwise an exact
            // case-insensitive match; the checks below follow the same pattern.
            return !(Build.BRAND.isNullOrEmpty() || Build.BRAND.lowercase(Locale.ROOT) != "xiaomi")
        }
        
        fun isOppo(): Boolean {
            return !(Build.BRAND.isNullOrEmpty() || Build.BRAND.lowercase(Locale.ROOT) != "oppo")
        }
        
        fun isVivo(): Boolean {
            return !(Build.BRAND.isNullOrEmpty() || Build.BRAND.lowercase(Locale.ROOT) != "vivo")
        }
        
        fun isMeizu(): Boolean {
            return !(Build.BRAND.isNullOrEmpty() || Build.BRAND.lowercase(Locale.ROOT) != "meizu")
        }
        
        fun isSamsung(): Boolean {
            return !(Build.BRAND.isNullOrEmpty() || Build.BRAND.lowercase(Locale.ROOT) != "samsung")
        }
        
        fun isLetv(): Boolean {
            return !(Build.BRAND.isNullOrEmpty() || Build.BRAND.lowercase(Locale.ROOT) != "letv")
        }
        
        fun isSmartisan(): Boolean {
            return !(Build.BRAND.isNullOrEmpty() || Build.BRAND.lowercase(Locale.ROOT) != "smartisan")
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_timing_setting)
        // initSwitches sets the activity title, and setupToolbar copies that title into the
        // toolbar, so setupToolbar must run after it; both need the layout set first.
        this.initSwitches()
        this.bindClickListeners()
        this.setupToolbar()
    }
    
    override fun onResume() {
        super.onResume()
        // The battery-optimization exemption query needs API 23, so older devices hide the whole
        // row. Doing this in onResume updates the label when the user comes back from the system
        // exemption dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.isIgnoringBatteryOptimizations2()) {
                this.findViewById<FontTextView>(R.id.tv_open_battery).text = "已加入"
                // Once exempt, the button is disabled so the request cannot be repeated.
                this.findViewById<FontTextView>(R.id.tv_open_battery).isEnabled = false
            } else {
                this.findViewById<FontTextView>(R.id.tv_open_battery).text = "加入"
            }
        } else {
            this.findViewById<LinearLayout>(R.id.ll_battery).visibility = View.GONE
        }
    }
    
    private fun openHuaweiStartupSettings() {
        try {
            // If this component cannot be started, the older boot-start screen is tried; if that
            // also throws, the exception reaches the handler in showAutoStartDialog, which logs it
            // and shows a toast.
            this.launchComponent("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity")
        } catch (e: Exception) {
            this.launchComponent("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.bootstart.BootStartActivity")
        }
    }
    
    private fun openXiaomiAutostart() {
        this.launchComponent("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
    }
    
    // Tries the known security-center packages one after another until one launches
    private fun openOppoSafe() {
        try {
            this.launchPackage("com.coloros.phonemanager")
        } catch (e: Exception) {
            try {
                this.launchPackage("com.oppo.safe")
            } catch (e2: Exception) {
                try {
                    this.launchPackage("com.coloros.oppoguardelf")
                } catch (e3: Exception) {
                    // This last candidate has no catch of its own, so its failure goes to
                    // showAutoStartDialog's handler.
                    this.launchPackage("com.coloros.safecenter")
                }
            }
        }
    }
    
    private fun openVivoSecure() {
        this.launchPackage("com.iqoo.secure")
    }
    
    private fun openMeizuSafe() {
        this.launchPackage("com.meizu.safe")
    }
    
    private fun openSamsungSafe() {
        try {
            // The first package is tried, and the second only if the first launch throws.
            this.launchPackage("com.samsung.android.sm_cn")
        } catch (e: Exception) {
            this.launchPackage("com.samsung.android.sm")
        }
    }
    
    private fun openLetvAutoboot() {
        this.launchComponent("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity")
    }
    
    private fun openSmartisanSecurity() {
        this.launchPackage("com.smartisanos.security")
    }
    
    private fun bindClickListeners() {
        this.findViewById<FontTextView>(R.id.tv_open_battery).setOnClickListener {
            // Checks again at click time because the exemption may have changed since the last
            // onResume; the called method is marked for API 23 and up.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isIgnoringBatteryOptimizations2()) {
                this.requestIgnoreBatteryOptimizations()
            }
        }
        this.findViewById<FontTextView>(R.id.tv_quick_setting).setOnClickListener {
            this.showAutoStartDialog()
        }
    }
    
    private fun setupToolbar() {
        this.findViewById<TopToolBar>(R.id.top_tool_bar).setTitle(getTitle().toString())
        this.findViewById<TopToolBar>(R.id.top_tool_bar).setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
            override fun onLeftClick(view: View?) {
                this@TimingSettingActivity.finish()
            }
            
            override fun onRightClick(view: View?) {
            }
            
            override fun onCloseClick(view: View?) {
            }
        })
    }
    
    private fun initSwitches() {
        setTitle("计时器设置")
        // Each switch is set from storage before its listener is attached, so loading values does
        // not fire onCheckedChanged, rewrite settings or open the duration dialog.
        this.findViewById<SwitchCompat>(R.id.sw_timeout_voice).setChecked(this.settingsHolder.isTimeOutVoice)
        this.findViewById<SwitchCompat>(R.id.sw_timeout_voice).setOnCheckedChangeListener(this)
        this.findViewById<SwitchCompat>(R.id.sw_timeout_vibrate).setChecked(this.settingsHolder.isTimeOutVibrate)
        this.findViewById<SwitchCompat>(R.id.sw_timeout_vibrate).setOnCheckedChangeListener(this)
        val vibrateDuration = this.settingsHolder.timeOutVibrateDuration
        this.findViewById<FontTextView>(R.id.tv_vibrate_duration).text = "震动${vibrateDuration}秒后停止"
        this.findViewById<SwitchCompat>(R.id.sw_shake_screen_cut).setChecked(this.settingsHolder.isTimingAnimation)
        this.findViewById<SwitchCompat>(R.id.sw_shake_screen_cut).setOnCheckedChangeListener(this)
        // Seeded before the switch is set, so the first toggle in onCheckedChanged is compared
        // against the stored state.
        this.floatWindowEnabled = this.settingsHolder.isFloatWindow
        this.findViewById<SwitchCompat>(R.id.sw_float_window).setChecked(this.floatWindowEnabled)
        this.findViewById<SwitchCompat>(R.id.sw_float_window).setOnCheckedChangeListener(this)
    }
    
    @RequiresApi(Build.VERSION_CODES.M)
    private fun isIgnoringBatteryOptimizations2(): Boolean {
        val pm = this.getSystemService(POWER_SERVICE) as PowerManager
        return pm.isIgnoringBatteryOptimizations(this.packageName)
    }
    
    private fun launchPackage(packageName: String) {
        // The result is passed straight to startActivity; any exception from the launch goes to
        // the caller, whose catch moves to the next candidate or reports the failure.
        val intent = this.packageManager.getLaunchIntentForPackage(packageName)
        this.startActivity(intent)
    }
    
    private fun launchComponent(packageName: String, fqcn: String) {
        val intent = Intent()
        // An explicit component intent; startActivity throws ActivityNotFoundException when that
        // class is not installed, which drives the fallbacks above.
        intent.component = ComponentName(packageName, fqcn)
        // Starts the maker's screen in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        this.startActivity(intent)
    }
    
    private fun showAutoStartDialog() {
        val typeFaceAll = FontUtils.getTypeface(this)
        val dialog: MaterialDialog = MaterialDialog(this)
        DialogFonts.apply(dialog, typeFaceAll, typeFaceAll, typeFaceAll)
        dialog.title(text = "非常重要！")
            .message(text = "请关闭自动管理，必须改成【手动管理】，允许自启动和后台活动，否则计时器无法正常提醒！")
            .positiveButton(text = "去设置") { _ ->
                try {
                    // The first matching brand wins, and brands not listed get a toast. Any
                    // exception from the launch helpers, including when all of a maker's fallbacks
                    // fail, is logged and gets the same toast.
                    when {
                        isHuawei() -> this.openHuaweiStartupSettings()
                        isXiaomi() -> this.openXiaomiAutostart()
                        isVivo() -> this.openVivoSecure()
                        isSmartisan() -> this.openSmartisanSecurity()
                        isSamsung() -> this.openSamsungSafe()
                        isOppo() -> this.openOppoSafe()
                        isMeizu() -> this.openMeizuSafe()
                        isLetv() -> this.openLetvAutoboot()
                        else -> ToastUtils.showToast("请自行前往手机设置页进行设置")
                    }
                } catch (e: Exception) {
                    Log.error(e)
                    ToastUtils.showToast("请自行前往手机设置页进行设置")
                }
            }
            .negativeButton(text = "取消")
        dialog.show()
    }
    
    @RequiresApi(api = Build.VERSION_CODES.M)
    fun requestIgnoreBatteryOptimizations() {
        try {
            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
            // Asks the system to exempt this package. No result comes back here; onResume
            // refreshes the label when the user returns.
            intent.setData(Uri.parse("package:" + this.packageName))
            this.startActivity(intent)
        } catch (e: Exception) {
            Log.error(e)
        }
    }
    
    @SuppressLint("SetTextI18n", "CheckResult")
    fun showVibrateDurationDialog() {
        val typeFaceAll = FontUtils.getTypeface(this)
        val dialog = MaterialDialog(this)
        DialogFonts.apply(dialog, typeFaceAll, typeFaceAll, typeFaceAll)
        dialog.title(text = "震动时长")
        // Ties the dialog to this activity's lifecycle, so it is dismissed when the activity is
        // destroyed.
        dialog.lifecycleOwner(this)
        // Filled by the input callback, read by the confirm button
        var des = 0
        // Number-only input capped at three characters, so accepted text runs from "0" to "999";
        // it is prefilled with the stored duration.
        dialog.input(
            hint = "请输入震动时长（秒）",
            prefill = this.settingsHolder.timeOutVibrateDuration.toString(),
            inputType = InputType.TYPE_CLASS_NUMBER,
            maxLength = 3
        ) { _, charSequence ->
            try {
                // Empty or non-numeric text leaves des unchanged, so it stays 0 unless an earlier
                // callback set it, and the confirm check then rejects it.
                des = charSequence.toString().toInt()
            } catch (e: Exception) {
            }
        }
        // Durations under 5 seconds are rejected with a toast and nothing is saved. For example,
        // "3" shows the toast, while "12" stores 12 and the label reads 震动12秒后停止.
        dialog.positiveButton(text = "确定") { _ ->
            if (des >= 5) {
                this.settingsHolder.timeOutVibrateDuration = des
                val textView = this.findViewById<FontTextView>(R.id.tv_vibrate_duration)
                textView?.text = "震动${des}秒后停止"
            } else {
                ToastUtils.showToast("时长不能少于5秒")
            }
        }
        dialog.show()
    }
    
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val id: Int = buttonView.id

        if (id == R.id.sw_timeout_voice) {
            this.settingsHolder.isTimeOutVoice = isChecked

        } else if (id == R.id.sw_timeout_vibrate) {
            this.settingsHolder.isTimeOutVibrate = isChecked
            // The duration dialog opens only when vibration is turned on. Turning it off keeps the
            // stored duration.
            if (isChecked) {
                this.showVibrateDurationDialog()
            }

        } else if (id == R.id.sw_shake_screen_cut) {
            this.settingsHolder.isTimingAnimation = isChecked
            // Posted after the value is stored, so EventBus subscribers that read the setting see
            // the new value.
            EventBus.getDefault().post(TimerEvents())

        } else if (id == R.id.sw_float_window) {
            // Ignores events that match the current state. This includes the one fired when the
            // switch is reset below, which would otherwise run this branch again.
            if (isChecked == this.floatWindowEnabled) return
            if (this.floatWindowEnabled) {
                this.floatWindowEnabled = false
                FloatWindowSettings.getInstance().dismissWindow()
            } else {
                // Turning the window on needs the overlay permission. Without it, applyPermission
                // is called and the state stays false, so the switch is flipped back off below.
                if (FloatWindowSettings.getInstance().checkPermission(this)) {
                    this.floatWindowEnabled = true
                    // The window is shown only when timingInvestId is not -1; otherwise only the
                    // preference is turned on.
                    if (this.settingsHolder.timingInvestId != -1L) {
                        FloatWindowSettings.getInstance().showWindow(this)
                    }
                } else {
                    FloatWindowSettings.getInstance().applyPermission(this)
                }
            }
            // Brings the switch back in line with the decided state, then stores that state,
            // whether or not it matches what the user tapped.
            this.findViewById<SwitchCompat>(R.id.sw_float_window).isChecked = this.floatWindowEnabled
            this.settingsHolder.isFloatWindow = this.floatWindowEnabled
        }
    }

}
