/*
 * Shows a settings screen: it builds a sectioned list from an XML resource, sets switch states and
 * the version text from SettingsStore and app info, then hands the list to a
 * SettingRecyclerAdapter in a RecyclerView. Taps and switch changes come back through onItemClick
 * and onItemCheck, which dispatch on the item id to backup and restore (after a storage permission
 * request), web pages, market rating, logout and preference writes. Repeated taps on the debug
 * item are counted by a coroutine on the IO dispatcher. When enough taps arrive it swaps the list
 * for a short debug list: log viewing, a test crash and an advertising toggle guarded by a
 * passphrase dialog. The tap handler and that coroutine share counters through volatile fields and
 * atomic flags, and onDestroy sets a flag the loop checks so it stops.
 */
package com.jalvazo.bbwy.fragment.second

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.ads.BottomTabEventSender
import com.jalvazo.bbwy.ads.FileReaderHelper
import com.jalvazo.bbwy.ads.UpdateManager
import com.jalvazo.bbwy.data.enums.StaticPageKey
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.dialog.PasswordDialog
import com.jalvazo.bbwy.fragment.second.webview.TbsWebViewFragment
import com.jalvazo.liketime.controller.BackupManager
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.footer.ScheduleHolder
import com.jalvazo.liketime.prefs.SettingsStore
import com.jalvazo.liketime.ui.RecordTypeListActivity
import com.jalvazo.liketime.ui.decday.DecDayListActivity
import com.jalvazo.liketime.util.MarketIntents
import com.jalvazo.liketime.util.backup.BackupTask
import com.jalvazo.liketime.util.backup.BackupTaskCallback
import com.jalvazo.liketime.util.backup.BackupTaskParams
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.PrefDelegate
import com.miroto.mumulibrary.extentions.doOnCallbackIgnoreError
import com.miroto.mumulibrary.extentions.launchOnIoDispatcher
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.mumulibrary.extentions.runOnMainThreadLater
import com.miroto.mumulibrary.extentions.showToast
import com.miroto.mumulibrary.appinfo.AppInfo
import com.miroto.mumulibrary.appinfo.DeviceIdentity
import com.miroto.mumulibrary.helper.PermissionHelper
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.utillibrary.data.model.SettingItem
import com.miroto.utillibrary.setting.parser.SettingItemFactory
import com.miroto.utillibrary.settingstickyrecyclerview.adapter.SettingRecyclerAdapter
import com.miroto.utillibrary.settingstickyrecyclerview.sticky.PinnedHeaderItemDecoration
import com.miroto.utillibrary.widget.TopToolBar
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

class Setting2Fragment : BaseFragment(), SettingRecyclerAdapter.OnItemClickListener,
    SettingRecyclerAdapter.OnItemCheckListener {
    private var disposable: Disposable? = null

    /**
     * Taps recorded on the main thread and read by the countdown coroutine; it is reset to zero
     * when a countdown window ends without reaching debug mode.
     */
    @Volatile
    private var clickCount = 0L

    /**
     * Seconds elapsed in the current countdown window, advanced only by the coroutine; a value
     * above 10 ends the window.
     */
    @Volatile
    private var tickCount = 0L

    /**
     * Set in onDestroy so the countdown loop stops at its next check instead of touching a dead
     * fragment.
     */
    @Volatile
    private var destroyed = false

    /**
     * Guards against a second countdown loop: only the tap that flips it from false to true
     * launches one.
     */
    private val countdownRunning = AtomicBoolean(false)

    /**
     * Once true it stays true for this fragment; later taps on the debug item only show a toast.
     */
    @Volatile
    private var debugMode = AtomicBoolean(false)

    private val adapter: SettingRecyclerAdapter = SettingRecyclerAdapter(0)

    /**
     * Lazy because requireContext() throws until the fragment is attached.
     */
    private val settingsStore: SettingsStore by lazy { SettingsStore(requireContext()) }

    /**
     * Persisted flag with default -1. toggleAd treats only 0 as "off", so the default -1 behaves
     * like "on": the first toggle stores 0.
     */
    var isAreaEnable: Int by PrefDelegate({ "is_area_enable" }, Int::class.javaObjectType, -1)

    /**
     * Built lazily. It writes nulls, parses leniently, serializes complex map keys, skips HTML
     * escaping and pretty-prints.
     */
    private val gson: Gson by lazy {
        Gson().newBuilder()
            .serializeNulls()
            .setLenient()
            .enableComplexMapKeySerialization()
            .disableHtmlEscaping()
            .setPrettyPrinting()
            .create()
    }

    /**
     * 备份数据到手机
     */
    private fun importDatabase() {
        // Writes the writable database as JSON under the name "my_time_db" into
        // BackupManager.externalBackupPath; the callback reports the result.
        BackupTask(object : BackupTaskCallback {
            override val context: Context
                get() = requireContext()

            // The follow-up dialog appears only when the backup succeeded.
            override fun onComplete(success: Boolean) {
                if (success) {
                    showRestoreDialog()
                } else {
                    showToast("备份失败")
                }
            }
        }).execute(
            BackupTaskParams(
                DatabaseManager.getInstance().openWritableDatabase(),
                "my_time_db",
                File(BackupManager.externalBackupPath),
                BackupTaskParams.Format.JSON
            )
        )
    }

    /**
     * Restore is offered only when a file named BackupManager.backupFileName exists inside
     * externalBackupPath.
     */
    private fun hasBackupFile(): Boolean {
        val backupManager = BackupManager
        val backupDir = File(backupManager.externalBackupPath)
        val backupFile = File(backupDir, backupManager.backupFileName)
        return backupFile.exists()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun toggleAd() {
        // Example: with the stored value 0, a tap stores 1 and relabels the item "关闭广告"; any other
        // value, including the default -1, stores 0. The new value takes effect after a restart.
        if (isAreaEnable == 0) {
            // 开启广告
            isAreaEnable = 1
            // Looks the item up by id, so the current list must contain the advertising item, as
            // the debug list built by refreshItems does.
            adapter.findItemById(R.id.mine_setting_advertising).setTitle("关闭广告")
            showToast("已开启广告，重启后生效")
        } else {
            // 关闭广告
            isAreaEnable = 0
            adapter.findItemById(R.id.mine_setting_advertising).setTitle("开启广告")
            showToast("已关闭广告，重启后生效")
        }
        adapter.notifyDataSetChanged()
    }

    private fun getLogFilePath(): String? {
        // Returns null when external storage is unavailable; callers then either skip the action
        // or pass null on.
        val externalFilesDir = ActivityStackManager.getApplication().getExternalFilesDir(null) ?: return null
        return externalFilesDir.absolutePath + "/log/uncaught_exception.txt"
    }

    /**
     * 开始调试模式倒计时
     */
    private fun startDebugCountdown() {
        // Reached when mine_setting_debug_enable is tapped.
        if (debugMode.get()) {
            showToast("已进入调试模式")
            return
        }
        // A loop is launched only while no countdown is running, so clicks made while a window is
        // running just add to clickCount.
        clickCount++

        if (countdownRunning.compareAndSet(false, true)) {
            // Worked timing: the first tap sets clickCount to 1 and starts the loop. The loop
            // checks once a second, at ticks 1 through 10. At tick 11, about 11 seconds in, both
            // counters reset and the guard is released, so a later tap starts a fresh window.
            launchOnIoDispatcher {
                // The coroutine may start after the fragment is gone or cancelled, so it bails out
                // before its first delay.
                if (destroyed || !isActive) return@launchOnIoDispatcher
                delay(1000)
                while (true) {
                    tickCount++
                    if (tickCount > 10L) {
                        tickCount = 0L
                        clickCount = 0L
                        countdownRunning.set(false)
                        return@launchOnIoDispatcher
                    }
                    // Debug mode needs 21 or more clicks, counted at a one-second check.
                    if (clickCount > 20L) {
                        if (!debugMode.get()) {
                            debugMode.set(true)
                            // tickCount and countdownRunning are left as they are here, but
                            // debugMode being true blocks any further countdown anyway.
                            refreshItems()
                            return@launchOnIoDispatcher
                        }
                    }
                    if (destroyed) return@launchOnIoDispatcher
                    if (!isActive) return@launchOnIoDispatcher
                    delay(1000)
                }
            }
        }
    }

    private fun buildSettingItems(): List<SettingItem> {
        // Sections come from R.xml.mine_setting_items. Only the ids matched below are changed; the
        // rest keep their XML defaults.
        val sections = SettingItemFactory.createFromXml(requireContext(), resources, R.xml.mine_setting_items)
        //  根据本地用户设置修改部分Section的开关状态
        for (section in sections) {
            when (section.id) {
                R.id.setting_dark_mode -> {
                    section.setChecked(settingsStore.isAutoMorning())
                }
                R.id.setting_custom_todo -> {
                    // -1 is the sentinel for "no target day". onItemCheck writes it back when the
                    // switch is turned off, so the two places must agree.
                    section.setChecked(settingsStore.getTodoTargetDecdayId() != -1L)
                }
                R.id.mine_sleep_distinguish -> {
                    section.setChecked(settingsStore.isNeedDistinguish())
                }
                // Adds a " Pure" suffix to the version name when DeviceIdentity.isAdbEnabled()
                // returns true.
                R.id.version_info -> section.setSubText("华为 ${AppInfo.getVersionName()}${if (DeviceIdentity.isAdbEnabled()) " Pure" else ""}")
            }
        }
        return sections
    }

    private fun initTopBar() {
        requireView().findViewById<TopToolBar>(R.id.top_tool_bar).setTitle("设置")
        requireView().findViewById<TopToolBar>(R.id.top_tool_bar).setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
            override fun onLeftClick(v: View?) {
                // The left toolbar button closes this fragment; the right and close buttons do
                // nothing.
                pop()
            }

            override fun onRightClick(v: View?) {
            }

            override fun onCloseClick(v: View?) {
            }

        })
    }

    /**
     * Replaces the whole list with three items: a checked entry with id 0 titled "调试模式", the log
     * viewer, and the advertising toggle.
     */
    private fun refreshItems() {
        val items: ArrayList<SettingItem> = ArrayList<SettingItem>()
        items.add(
            SettingItem.Builder(
                0,
                "调试模式", true
            ).build()
        )
        items.add(
            SettingItem.Builder(
                R.id.mine_setting_open_log,
                "打开未捕获异常", false
            ).build()
        )
        // The label offers the opposite of the stored state, matching the titles toggleAd sets.
        val advertisingItem = if (isAreaEnable == 0) {
            SettingItem.Builder(
                R.id.mine_setting_advertising,
                "开启广告", false
            )
        }else {
            SettingItem.Builder(
                R.id.mine_setting_advertising,
                "关闭广告", false
            )
        }
        items.add(advertisingItem.build())
        // refreshItems runs inside the IO coroutine, so the adapter update is handed to
        // runOnMainThreadLater.
        runOnMainThreadLater {
            adapter.setItems(items)
        }
    }

    private fun showBackupDialog() {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle("数据备份")
        val backupManager = BackupManager
        // The path shown joins backupDir and backupFileName, while the backup itself targets
        // externalBackupPath.
        builder.setMessage("数据将备份至手机，文件路径" + backupManager.backupDir + backupManager.backupFileName + "是否继续？")
        builder.setPositiveButton("确定") { dialog, _ ->
            dialog.dismiss()
            // Only the confirm button starts the backup; cancel just closes the dialog.
            importDatabase()
        }
        builder.setNegativeButton(
            "取消"
        ) { dialog, _ -> dialog.cancel() }
        builder.create()
        builder.show()
    }

    private fun showRestoreDialog() {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle("提示")
        builder.setMessage("数据已经备份成功，如果换手机，请将手机存储中的目录iTime文件夹复制到新手机，安装好应用后，点击“从手机中恢复数据”即可成功恢复数据！")
        builder.setPositiveButton(
            "明白了"
        ) { dialog, _ ->
            dialog.dismiss()
        }
        builder.create()
        builder.show()
    }

    private fun openStaticPage(pageKey: StaticPageKey) {
        // Does nothing when the data manager has no page for the key.
        AdCampApiClientDataManager.getStaticPage(pageKey.value)?.let {
            startAnotherTopFragment(
                TbsWebViewFragment.create(it.pageName, it.dataUrl)
            )
        }
    }

    override fun onItemClick(itemId: Int, item: SettingItem?) {
        when (itemId) {
            // 版本更新
            R.id.version_info -> {
                // checkAndShowUpdate returns false when it shows no update; only then is the
                // current version shown in a toast.
                if (!UpdateManager.checkAndShowUpdate(requireActivity(), true)) {
                    showToast("已是最新版本${AppInfo.getVersionName()}")
                }
            }

            // 前去评分
            R.id.setting_rate -> {
                val marketIntent = MarketIntents.getIntent(requireContext(), requireContext().packageName)
                // Avoids starting an intent that no installed app can handle.
                if (MarketIntents.isIntentUnavailable(requireContext(), marketIntent)) {
                    showToast("你还未安装应用市场。")
                } else {
                    startActivity(marketIntent)
                }
            }

            // 开启闲玩入口
            R.id.start_xian_wan -> {
                // Each of these three items only sends a bottom-tab event and shows a toast; no
                // list state here changes.
                BottomTabEventSender.sendAddBottomTabItem("xian_wan")
                showToast("已添加闲玩菜单")
            }

            // 删除闲玩入口
            R.id.remove_xian_wan -> {
                BottomTabEventSender.sendRemoveBottomTabItem("xian_wan")
                showToast("已删除闲玩菜单")
            }

            // 添加所有闲玩入口
            R.id.open_all_xian_wan -> {
                BottomTabEventSender.sendAddAllBottomTabItem()
                showToast("已添加所有闲玩菜单")
            }

            // 数据备份
            R.id.num_backup -> PermissionHelper.request(
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                {
                    showBackupDialog()
                },
                {
                    // When the system would show a rationale, only a toast is shown. In every
                    // other denial case the app settings screen opens after one second.
                    if (it.shouldShowRequestPermissionRationale) {
                        showToast("备份失败，备份数据需要获取存储权限")
                        return@request
                    }
                    showToast("访问存储权限被拒绝获取，将会影响备份数据的使用，建议重新打开")
                    postDelayed(1000L) {
                        PermissionHelper.openAppSettings(requireActivity())
                    }
                }
            )

            // 数据恢复
            R.id.num_restore -> PermissionHelper.request(
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                {
                    // Checks for the file only after permission is granted, since it lives on
                    // external storage.
                    if (hasBackupFile()) {
                        BackupManager.showRestoreDialog(requireContext(), 2)
                    } else {
                        showToast("未检测到备份文件！")
                    }
                },
                {
                    if (it.shouldShowRequestPermissionRationale) {
                        showToast("恢复失败，恢复数据需要获取存储权限")
                        return@request
                    }
                    showToast("访问存储权限被拒绝获取，将会影响恢复数据的使用，建议重新打开")
                    postDelayed(1000L) {
                        PermissionHelper.openAppSettings(requireActivity())
                    }
                }
            )

            // 管理记录类型
            R.id.manager_record -> ActivityStackManager.startActivity(RecordTypeListActivity::class.java)

            // 删除账号
            R.id.setting_delete_account -> openStaticPage(StaticPageKey.DeleteAccount)

            // 隐私协议
            R.id.setting_privacy_protocol -> openStaticPage(StaticPageKey.PrivacyAgreement)

            // 用户协议
            R.id.setting_user_protocol -> openStaticPage(StaticPageKey.UserAgreement)

            // 关于我们
            R.id.setting_about_us -> openStaticPage(StaticPageKey.AboutUs)

            R.id.setting_privacy_summary -> {
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                intent.data = Uri.parse("http://docs.example/ArticleDetail/20013")
                startActivity(intent)
            }

            R.id.setting_children_privacy -> {
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                intent.data = Uri.parse("http://docs.example/ArticleDetail/20014")
                startActivity(intent)
            }

            // 退出登录
            R.id.setting_logout -> {
                // The call is bound to this fragment's lifecycle. Only a true result posts
                // "default" on the "change_radio" channel and closes the screen; false leaves it
                // open.
                AdCampApiClientDataManager.logOut().bindToLifecycle(this).doOnCallbackIgnoreError {
                    if (it) {
                        LiveEventBus.get().getOrCreate("change_radio", String::class.java).post("default")
                        pop()
                    }
                }
            }

            R.id.setting_debug_enable -> startDebugCountdown()

            R.id.mine_setting_clear -> {
                XPopup.Builder(requireContext()).asConfirm("警告", "您将删除未捕获异常日志文件，删除后不能恢复！", "取消", "确认",
                    {
                        // A null path, meaning no external storage, closes the popup silently.
                        val path = getLogFilePath() ?: return@asConfirm
                        val file = File(path)
                        if (!file.exists()) {
                            showToast("文件不存在")
                            return@asConfirm
                        }
                        if (file.delete()) {
                            showToast("删除成功")
                        } else {
                            showToast("删除失败")
                        }
                    }, null, false).show()
            }

            R.id.mine_setting_exception -> {
                XPopup.Builder(requireContext()).asConfirm("警告", "您将抛出测试异常，App会立即崩溃", "取消", "确认",
                    {
                        // Throws inside the confirm callback on purpose, so the app crashes and
                        // the uncaught-exception log can be tested; the timestamp makes each
                        // message different.
                        throw Exception("测试未捕获异常-${System.currentTimeMillis()}")
                    }, null, false).show()
            }

            R.id.mine_setting_open_log -> {
                // The path may be null here and is passed on unchanged.
                FileReaderHelper.openFileReader(getLogFilePath(), requireActivity())
            }

            R.id.mine_setting_advertising -> {
                // 显示口令输入对话框
                PasswordDialog(requireContext()) {
                    // The entered text must match a fixed phrase exactly; any other input,
                    // including empty text, only shows a toast.
                    if (it == "萌虎2022") {
                        toggleAd()
                    } else {
                        showToast("口令错误，请向客服索取~")
                    }
                }.showDialog()
            }
        }
    }

    override fun onItemCheck(itemId: Int, item: SettingItem?, isChecked: Boolean) {
        when (itemId) {
            // 护眼模式晨昏操作
            R.id.setting_dark_mode -> {
                settingsStore.setAutoMorning(isChecked)
            }
            // 自定义日期
            R.id.setting_custom_todo -> {
                // Turning the switch on only opens the day list and stores nothing here. Turning
                // it off clears the target and posts a ScheduleHolder event on the default
                // EventBus.
                if (isChecked) DecDayListActivity.start(requireContext(), true)
                else {
                    settingsStore.setTodoTargetDecdayId(-1L)
                    EventBus.getDefault().post(ScheduleHolder())
                }
            }
            // 记录是否区分清晨和下半夜
            R.id.mine_sleep_distinguish -> {
                settingsStore.setNeedDistinguish(isChecked)
                // When the option is turned off, the stored sleep record type is reset to -1.
                if (!isChecked) {
                    settingsStore.setSleepRecordTypeId(-1L)
                }
            }
        }
    }

    override fun initView(view: View) {
        requireView().findViewById<RecyclerView>(R.id.mine_setting_items_recycler_view).layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        // The listeners are set before the items, so the first bound rows already report back to
        // this fragment.
        adapter.setOnItemClickListener(this)
        adapter.setOnItemCheckListener(this)
        val settingItems = buildSettingItems()
        adapter.setItems(settingItems)
        requireView().findViewById<RecyclerView>(R.id.mine_setting_items_recycler_view).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.mine_setting_items_recycler_view).addItemDecoration(
            PinnedHeaderItemDecoration.Builder().also {
                // Section headers are drawn by the decoration but do not stay pinned while
                // scrolling.
                it.setSticky(false)
            }.build()
        )
        initTopBar()
    }

    override fun getLayoutId(): Int {
        return R.layout.mine_setting_fragment
    }

    companion object {
        /**
         * Attaches an empty Bundle, so the fragment takes no arguments.
         */
        fun create(): Setting2Fragment {
            val args = Bundle()
            val fragment = Setting2Fragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroy() {
        // Set before super.onDestroy() so a countdown loop that is still running sees it at its
        // next check.
        destroyed = true
        super.onDestroy()
        if (disposable != null) {
            if (!disposable!!.isDisposed) {
                disposable!!.dispose()
            }
        }
    }
}
