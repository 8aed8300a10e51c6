/*
 * Builds and handles the settings list page: setting rows are loaded from an XML resource, given
 * their check states from SettingsStore, and shown through one SettingRecyclerAdapter whose click
 * and check callbacks route back into this fragment. Clicks lead to backup and restore (each
 * behind a storage-permission request), market, update, static-page, logout, export and debug
 * actions. Backup runs in a fixed order: a confirm dialog, then BackupTask, then a tip dialog once
 * it succeeds. More than 20 taps on the version row within a ten-second counting window set
 * debugMode and swap the list for debug rows; the destroyed flag stops that counting coroutine.
 */
package com.jalvazo.bbwy.fragment.second

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.ads.BottomTabEventSender
import com.jalvazo.bbwy.ads.FileReaderHelper
import com.jalvazo.bbwy.ads.UpdateManager
import com.jalvazo.bbwy.data.enums.StaticPageKey
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.fragment.second.webview.TbsWebViewFragment
import com.jalvazo.liketime.controller.BackupManager
import com.jalvazo.liketime.controller.RecordExporter
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.footer.ScheduleHolder
import com.jalvazo.liketime.prefs.SettingsStore
import com.jalvazo.liketime.ui.RecordTypeListActivity
import com.jalvazo.liketime.ui.decday.DecDayListActivity
import com.jalvazo.liketime.ui.time.TimingSettingActivity
import com.jalvazo.liketime.util.ActivityLauncher
import com.jalvazo.liketime.util.MarketIntents
import com.jalvazo.liketime.util.backup.BackupTask
import com.jalvazo.liketime.util.backup.BackupTaskCallback
import com.jalvazo.liketime.util.backup.BackupTaskParams
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.mumulibrary.appinfo.AppInfo
import com.miroto.mumulibrary.appinfo.DeviceIdentity
import com.miroto.mumulibrary.helper.PermissionHelper
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.ThreadUtils
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.doOnCallbackIgnoreError
import com.miroto.mumulibrary.extentions.launchOnMain
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.utillibrary.data.model.SettingItem
import com.miroto.utillibrary.settings.util.BaseSettingLoadUtil
import com.miroto.utillibrary.settingstickyrecyclerview.adapter.SettingRecyclerAdapter
import com.miroto.utillibrary.settingstickyrecyclerview.sticky.PinnedHeaderItemDecoration
import com.miroto.utillibrary.widget.TopToolBar
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class SettingFragment : BaseFragment(), SettingRecyclerAdapter.OnItemClickListener, SettingRecyclerAdapter.OnItemCheckListener {
    /**
     * Holds every row shown on the page: initView fills it with the loaded setting items, and
     * showDebugSettings later replaces them with the debug rows.
     */
    private val adapter = SettingRecyclerAdapter(0)

    /**
     * 进入调试模式的点击计数
     */
    @Volatile
    private var clickCount: Long = 0L

    /**
     * 调试计时已经过的秒数
     */
    @Volatile
    private var debugTicks: Long = 0L

    /**
     * Set to true when a tap starts the counting coroutine. It goes back to false only when that
     * coroutine's ten-second window runs out, so taps inside the window only raise clickCount.
     */
    @Volatile
    private var debugCounting = false

    /**
     * Set in onDestroy and read by the counting coroutine before its loop and after each tick, so
     * the loop ends once the fragment is gone.
     */
    @Volatile
    private var destroyed = false
    /**
     * Lazy because requireContext only works once the fragment is attached, so the store is built
     * on first use and not at construction.
     */
    private val backupHelperLazy: Lazy<SettingsStore> = lazy { SettingsStore(requireContext()) }

    private val gsonLazy: Lazy<Gson> = lazy {
        Gson().newBuilder().serializeNulls().setLenient().enableComplexMapKeySerialization()
                .disableHtmlEscaping().setPrettyPrinting().create()
    }

    /**
     * 调试模式
     */
    @Volatile
    private var debugMode = AtomicBoolean(false)

    /**
     * 导出记录任务的订阅
     */
    private var disposable: io.reactivex.disposables.CompositeDisposable? = null


    /**
     * 数据备份
     */
    private fun startBackup() {
        // The callback reads context through requireContext each time it is asked, so it resolves
        // against the fragment's current host.
        val task = BackupTask(object : BackupTaskCallback {
            override val context: Context
                get() = this@SettingFragment.requireContext()

            // The tip dialog is shown only on success; a failure shows a toast instead.
            override fun onComplete(success: Boolean) {
                if (success) {
                    showRestoreDialog()
                } else {
                    ToastUtils.showToast("数据备份失败")
                }
            }

        })
        // Backup output goes into the BackupManager.externalBackupPath directory.
        val file = File(BackupManager.externalBackupPath)
        // Exports the writable database under the name my_time_db, in JSON format, into that
        // directory.
        task.execute(BackupTaskParams(DatabaseManager.getInstance().openWritableDatabase(), "my_time_db", file, BackupTaskParams.Format.JSON))
    }


    /**
     * 检查是否存在[BackupManager.backupFileName]指定的文件
     */
    private fun hasBackupFile(): Boolean {
        val backupManager = BackupManager
        // Restore is offered only when this exact file exists inside externalBackupPath.
        return File(File(backupManager.externalBackupPath), backupManager.backupFileName).exists()
    }

    private val backupHelper: SettingsStore
        get() = backupHelperLazy.value

    private fun getUncaughtLogPath(): String? {
        // getExternalFilesDir returns null when external storage is unavailable. The path is then
        // null: deleteUncaughtLog silently does nothing, and the open-log row passes null to
        // FileReaderHelper.
        val externalFilesDir = ActivityStackManager.getApplication().getExternalFilesDir(null)
                ?: return null
        val path = externalFilesDir.absolutePath + "/log/uncaught_exception.txt"
        return path
    }

    private fun countDebugTap() {
        // Once debug mode is on, further taps only repeat this toast and are no longer counted.
        if (debugMode.get()) {
            ToastUtils.showToast("已进入调试模式")
            return
        }
        // Every tap is counted, including taps made while a counting coroutine is already running.
        // That coroutine reads this value on each tick.
        clickCount++

        // 计时尚未开始时启动计时协程
        if (!debugCounting) {
            debugCounting = true
            // The counting coroutine starts only while none is running. After each one-second tick
            // it ends if more than 10 ticks have passed (debugTicks and the tap count go back to 0,
            // so the next tap starts a new window) or if more than 20 taps were counted. With 21
            // taps inside 10 seconds, debug mode turns on at the next tick.
            launchOnMain {
                // Exits before the first delay if the fragment was already destroyed or the scope
                // cancelled.
                if (destroyed || !isActive) {
                    return@launchOnMain
                }
                while (true) {
                    // 每秒计数一次，超过10秒未达到点击次数则重置计时
                    delay(1000L)
                    debugTicks++
                    if (debugTicks > 10) {
                        debugTicks = 0L
                        clickCount = 0L
                        debugCounting = false
                        return@launchOnMain
                    } else if (clickCount > 20 && debugMode.get().not()) {
                        debugMode.set(true)
                        showDebugSettings()
                        return@launchOnMain
                    } else if (destroyed || !isActive) {
                        return@launchOnMain
                    }
                }
            }
        }
    }

    private fun buildSettingItems(): List<SettingItem> {
        // Rows come from the XML definition. Only the four ids below get their subtext or check
        // state filled from runtime values. Every other row is left exactly as loaded.
        val items = BaseSettingLoadUtil.loadSettingItems(requireContext(), resources, R.xml.xml_setting_items)
        for (item in items) {
            when (item.id) {
                /**
                 * 版本信息
                 */
                R.id.version_info -> {
                    // Subtext is the fixed prefix plus the version name, with a " Pure" suffix
                    // only when DeviceIdentity.isAdbEnabled() returns true.
                    item.setSubText("华为 " + AppInfo.getVersionName() + if (DeviceIdentity.isAdbEnabled()) " Pure" else "")
                }
                R.id.todo -> item.isChecked = backupHelper.todoTargetDecdayId != -1L
                R.id.auto_morning -> item.isChecked = backupHelper.isAutoMorning
                R.id.need_distinguish -> item.isChecked = backupHelper.isNeedDistinguish
                else -> {
                }
            }
        }
        return items
    }

    private fun initTopBar() {
        requireView().findViewById<TopToolBar>(R.id.top_tool_bar).setTitle("设置")
        // Only the left button acts: it pops this fragment. The close and right callbacks are
        // empty.
        requireView().findViewById<TopToolBar>(R.id.top_tool_bar).setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {

            override fun onLeftClick(view: View?) {
                pop()
            }

            override fun onCloseClick(view: View?) {

            }

            override fun onRightClick(view: View?) {

            }
        })
    }


    /**
     * 删除未捕获异常日志
     */
    private fun deleteUncaughtLog() {
        val path = getUncaughtLogPath() ?: return
        val file = File(path)
        if (!file.exists()) {
            ToastUtils.showToast("文件不存在")
            return
        }
        // File.delete returns false rather than throwing when deletion fails, and that case gets
        // its own toast.
        if (file.delete()) {
            ToastUtils.showToast("删除成功")
        } else {
            ToastUtils.showToast("删除失败")
        }
    }

    private fun showDebugSettings() {
        // The first row has id 0 and no matching branch in onItemClick. Only the open-uncaught-log
        // row has an action. setItems replaces the whole list, so the normal setting rows stay
        // hidden until the view is built again.
        val items: MutableList<SettingItem> = ArrayList()
        items.add(SettingItem.Builder(0, "调试模式", true).build())
        items.add(SettingItem.Builder(R.id.open_uncaught_log, "打开未捕获异常", false).build())
        ThreadUtils.runOnMainThreadLater {
            adapter.setItems(items)
        }
    }


    /**
     * 数据备份确认对话框
     */
    private fun showBackupDialog() {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle("数据备份")
        val backupManager = BackupManager
        // The shown path joins backupDir and backupFileName directly, with no separator added
        // here.
        builder.setMessage("数据将备份至手机，文件路径" + backupManager.backupDir + backupManager.backupFileName + "是否继续？")

        // These method references match DialogInterface.OnClickListener's (dialog, which)
        // signature, so they can be passed as button listeners.
        builder.setPositiveButton("确定", this::onBackupConfirmed)
        builder.setNegativeButton("取消", this::onBackupCancelled)
        builder.create()
        builder.show()
    }

    /**
     * 备份确认
     */
    private fun onBackupConfirmed(di: DialogInterface, i: Int) {
        di.dismiss()
        // The dialog is dismissed before the backup starts. The backup result then arrives through
        // the BackupTask callback.
        startBackup()
    }

    /**
     * 备份取消
     */
    private fun onBackupCancelled(di: DialogInterface, i: Int) {
        di.cancel()
    }

    private fun showRestoreDialog() {
        // Reached only from a successful backup. It tells the user how to move the backup folder
        // to a new phone and restore from it there.
        val normalDialog = AlertDialog.Builder(requireActivity())
        normalDialog.setTitle("提示")
        normalDialog.setMessage("数据已经备份成功，如果换手机，请将手机存储中的目录iTime文件夹复制到新手机，安装好应用后，点击“从手机中恢复数据”即可成功恢复数据！")

        normalDialog.setPositiveButton("明白了", this::onRestoreConfirmed)
        normalDialog.create()
        normalDialog.show()
    }

    /**
     * 提示确认
     */
    private fun onRestoreConfirmed(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    private fun openStaticPage(key: StaticPageKey) {
        // Looks the page up by the key's value. An unknown key gives null, and the click then does
        // nothing.
        val staticPage = AdCampApiClientDataManager.getStaticPage(key.value)
        if (staticPage != null) {
            startAnotherTopFragment(TbsWebViewFragment.create(staticPage.pageName, staticPage.dataUrl))
        }
    }

    override fun onItemClick(id: Int, item: SettingItem?) {
        when (id) {
            R.id.data_backup -> {
                // Granted leads to the backup confirm dialog. A denial that can still be explained
                // just shows a toast. A denial that can no longer be explained shows a toast and
                // opens the app's system settings page one second later.
                PermissionHelper.request(requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE", {
                    showBackupDialog()
                }, {
                    if (it.shouldShowRequestPermissionRationale) {
                        ToastUtils.showToast("备份失败，备份数据需要获取存储权限")
                    } else {
                        ToastUtils.showToast("访问存储权限被拒绝获取，将会影响备份数据的使用，建议重新打开")
                        postDelayed(1000) {
                            PermissionHelper.openAppSettings(requireActivity())
                        }
                    }
                })
            }
            R.id.data_restore -> {
                PermissionHelper.request(requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE", {
                    // The permission grant alone is not enough: without the backup file no restore
                    // runs, only a toast.
                    if (hasBackupFile()) {
                        BackupManager.restore(requireContext(), 2)
                    } else {
                        ToastUtils.showToast("未检测到备份文件！")
                    }
                }, {
                    if (it.shouldShowRequestPermissionRationale) {
                        ToastUtils.showToast("恢复失败，恢复数据需要获取存储权限")
                    } else {
                        ToastUtils.showToast("访问存储权限被拒绝获取，将会影响恢复数据的使用，建议重新打开")
                        postDelayed(1000) {
                            PermissionHelper.openAppSettings(requireActivity())
                        }
                    }
                })
            }
            R.id.score_item -> {
                val intent = MarketIntents.getIntent(requireContext(), requireContext().packageName)
                // The intent is checked before startActivity, because starting an intent that no
                // activity can handle throws ActivityNotFoundException. The toast covers the case
                // with no handler.
                if (!MarketIntents.isIntentUnavailable(requireContext(), intent)) {
                    startActivity(intent)
                } else {
                    ToastUtils.showToast("你还未安装应用市场。")
                }
            }
            R.id.version_info -> {
                // A false result from the update check shows the current-version toast instead.
                if (!UpdateManager.checkAndShowUpdate(requireActivity(), true)) {
                    ToastUtils.showToast("已是最新版本${AppInfo.getVersionName()}")
                }
            }
            R.id.about_us -> openStaticPage(StaticPageKey.AboutUs)
            R.id.user_agreement -> openStaticPage(StaticPageKey.UserAgreement)
            R.id.privacy_agreement -> openStaticPage(StaticPageKey.PrivacyAgreement)
            R.id.delete_account -> openStaticPage(StaticPageKey.DeleteAccount)
            R.id.logout -> {
                // The call is bound to this fragment's lifecycle. Only a true result posts
                // "default" on the change_radio channel and pops the page. A false result leaves
                // the page open.
                AdCampApiClientDataManager.logOut().bindToLifecycle(this).doOnCallbackIgnoreError { logout ->
                    if (logout) {
                        LiveEventBus.get().with("change_radio", String::class.java).post("default")
                        pop()
                    }
                }
            }
            R.id.record_type_list -> ActivityStackManager.startActivity(RecordTypeListActivity::class.java)
            R.id.timing_setting -> {
                ActivityLauncher.startActivity(requireContext(), TimingSettingActivity::class.java, null)
            }

            //导出记录
            R.id.export_record -> {
                // One container holds every export started from this page, so onDestroy disposes
                // them all.
                if (disposable == null) {
                    disposable = io.reactivex.disposables.CompositeDisposable()
                }
                RecordExporter.exportRecords(requireContext(), disposable!!)
            }
            // The delete runs only from the confirm button, and the cancel button has no action.
            R.id.delete_uncaught_log -> com.lxj.xpopup.XPopup.Builder(requireContext())
                    .asConfirm("警告", "您将删除未捕获异常日志文件，删除后不能恢复！", "取消", "确认", this::deleteUncaughtLog, null, false).show()
            // The path may be null here, as described at getUncaughtLogPath.
            R.id.open_uncaught_log -> FileReaderHelper.openFileReader(getUncaughtLogPath(), requireActivity())
            R.id.add_all_bottom_tab_item -> {
                // Each bottom-tab action sends its event and then confirms it with a toast. The
                // toast shows whatever the receiver does.
                BottomTabEventSender.sendAddAllBottomTabItem()
                ToastUtils.showToast("已添加所有闲玩菜单")
            }
            R.id.add_xian_wan_item -> {
                BottomTabEventSender.sendAddBottomTabItem("xian_wan")
                ToastUtils.showToast("已添加闲玩菜单")
            }
            R.id.remove_xian_wan_item -> {
                BottomTabEventSender.sendRemoveBottomTabItem("xian_wan")
                ToastUtils.showToast("已删除闲玩菜单")
            }
            // This row feeds the debug-mode tap counter.
            R.id.version_info_lay -> countDebugTap()
            R.id.trigger_crash -> {
                // The crash is thrown only after the user confirms in this dialog.
                com.lxj.xpopup.XPopup.Builder(requireContext())
                        .asConfirm("警告", "您将抛出测试异常，App会立即崩溃", "取消", "确认", { triggerCrash() }, null, false).show()
            }
        }
    }

    override fun onItemCheck(id: Int, item: SettingItem?, checked: Boolean) {
        when (id) {
            // Turning the distinguish switch off also clears the stored sleep record type id to
            // -1. Turning it on keeps whatever id was stored.
            R.id.need_distinguish -> {
                backupHelper.setNeedDistinguish(checked)
                if (checked.not()) {
                    backupHelper.setSleepRecordTypeId(-1L)
                }
            }
            R.id.todo -> if (checked) {
                DecDayListActivity.start(requireContext(), true)
            } else {
                backupHelper.setTodoTargetDecdayId(-1L)
                org.greenrobot.eventbus.EventBus.getDefault().post(ScheduleHolder())
            }
            // Written straight through to the store. buildSettingItems reads it back the next time
            // the list is built.
            R.id.auto_morning -> backupHelper.setAutoMorning(checked)
        }
    }

    override fun initView(view: View) {
        // Rows are laid out as a vertical, non-reversed list.
        requireView().findViewById<RecyclerView>(R.id.mine_setting_items_recycler_view).layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        adapter.setOnItemClickListener(this)
        adapter.setOnItemCheckListener(this)
        // Listeners and items are set before the adapter is attached, so the first layout already
        // shows filled rows.
        adapter.setItems(buildSettingItems())
        requireView().findViewById<RecyclerView>(R.id.mine_setting_items_recycler_view).adapter = adapter
        // Adds pinned section headers, with dividers turned off.
        requireView().findViewById<RecyclerView>(R.id.mine_setting_items_recycler_view).addItemDecoration(PinnedHeaderItemDecoration.Builder().setDividerEnabled(false).build())
        initTopBar()
    }

    override fun onDestroy() {
        // The flag is set first, so a running counting coroutine sees it at its next check.
        destroyed = true
        super.onDestroy()
        // This disposes every export subscription started from this page.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.setting_fragment;
    }

    companion object Factory {
        /**
         * Arguments are set to an empty Bundle, so getArguments on this fragment is not null.
         */
        fun create(): SettingFragment {
            val bundle = Bundle()
            val fragment = SettingFragment()
            fragment.setArguments(bundle)
            return fragment
        }

        /**
         * 调试模式抛出异常
         */
        @JvmStatic
        private fun triggerCrash() {
            // Reached from the confirm lambda in onItemClick. The outer class can call this
            // private companion function.
            throwUncaughtTestException()
        }

        @Throws(Throwable::class)
        private fun throwUncaughtTestException() {
            // The millisecond timestamp in the message makes each test crash report distinct.
            throw Exception("测试未捕获异常-" + System.currentTimeMillis())
        }
    }
}
