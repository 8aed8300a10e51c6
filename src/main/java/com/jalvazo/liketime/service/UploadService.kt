/*
 * Runs a database backup as a foreground service, either locally or as a cloud backup that is then
 * uploaded. onStartCommand reads the is_cloud extra, posts the foreground notification and calls
 * initPaths, which sets both directories and starts the backup task. The task's callback either
 * ends the service or, for a successful cloud backup, hands off to uploadJsonBackup, which uploads
 * the JSON file and saves a record pointing to it through Bmob. Each cloud path shows a toast and
 * posts a SchulteGridHolder event before stopSelf; a local backup stops without either.
 */
package com.jalvazo.liketime.service

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import cn.bmob.v3.BmobUser
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.SaveListener
import com.jalvazo.liketime.R
import com.jalvazo.liketime.bean.MemoBackUpBean
import com.jalvazo.liketime.bean.MemoUserBean
import com.jalvazo.liketime.controller.BackupManager
import com.jalvazo.liketime.controller.LikeTimeController
import com.jalvazo.liketime.controller.UploadApi
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.footer.SchulteGridHolder
import com.jalvazo.liketime.util.NotificationHelper
import com.jalvazo.liketime.util.ServiceUtils
import com.jalvazo.liketime.util.backup.BackupTask
import com.jalvazo.liketime.util.backup.BackupTaskCallback
import com.jalvazo.liketime.util.backup.BackupTaskParams
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.utillibrary.upload.ImageUploader
import java.io.File
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus

class UploadService : Service() {
    private var backupDir: String? = null
    private var cacheDir: String? = null
    private var notifier: NotificationHelper? = null
    private var notificationBuilder: NotificationCompat.Builder? = null
    /**
     * Defaults to a cloud backup. onStartCommand overwrites it from the intent before initPaths
     * runs, and startBackupTask reads it to pick the target directory.
     */
    private var isCloud = true

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    private fun uploadJsonBackup() {
        val uploadUrl: String = UploadApi.getUploadUrl()
        // Expects the backup task to have written the file named BackupManager.backupFileName into
        // cacheDir, which is the directory startBackupTask passes for cloud runs.
        val files = listOf(File(cacheDir + File.separator + BackupManager.backupFileName))
        ImageUploader.upload(uploadUrl, "liketime_json", files,
            { _: Long, _: Long, _: Boolean -> }) { urls: List<String> ->
            if (urls.isNotEmpty()) {
                val memoBackUpBean = MemoBackUpBean()
                // Only the first returned URL is used because a single file is sent; the stored
                // link is the base URL plus that path.
                memoBackUpBean.setBackUpFile(UploadApi.getBaseUrl() + urls[0])
                // Links the backup record to the currently logged-in Bmob user.
                memoBackUpBean.setMemoUser(BmobUser.getCurrentUser(MemoUserBean::class.java))
                memoBackUpBean.save(object : SaveListener<String?>() {
                    override fun done(`object`: String?, e: BmobException?) {
                        if (e == null) {
                            ToastUtils.showToast("云备份成功")
                        } else {
                            ToastUtils.showToast("云备份失败")
                        }
                        // Posted on both save outcomes, as on every other cloud exit path.
                        EventBus.getDefault().post(SchulteGridHolder())
                        stopSelf()
                    }
                })
            } else {
                ToastUtils.showToast("云备份失败")
                EventBus.getDefault().post(SchulteGridHolder())
                stopSelf()
            }
        }
    }

    private fun startBackupTask() {
        BackupTask(object : BackupTaskCallback {
            override val context: Context get() {
                return this@UploadService
            }

            // A cloud upload is attempted only when the backup task reports success.
            override fun onComplete(result: Boolean) {
                // A failed cloud backup never reaches the upload; a local backup, successful or
                // not, stops here without a toast.
                if (isCloud && result) {
                    uploadJsonBackup()
                } else {
                    if (isCloud) {
                        ToastUtils.showToast("云备份失败")
                        EventBus.getDefault().post(SchulteGridHolder())
                    }
                    stopSelf()
                }
            }
        }).execute(
            BackupTaskParams(
                DatabaseManager.getInstance().openWritableDatabase(),
                "my_time_db",
                // cloud backups are written to the cache dir and uploaded afterwards
                File(if (isCloud) cacheDir!! else backupDir!!),
                BackupTaskParams.Format.JSON
            )
        )
    }

    /**
     * Must run after isCloud is set, because startBackupTask picks its directory from it.
     */
    fun initPaths() {
        backupDir = BackupManager.localBackupPath
        cacheDir = BackupManager.cloudBackupPath
        startBackupTask()
    }

    override fun onDestroy() {
        stopForeground(true)
        // cancelAll removes every notification this app has posted, including ones from other
        // services.
        notifier!!.notificationManager.cancelAll()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent and a missing extra both fall back to a cloud backup.
        isCloud = intent?.getBooleanExtra("is_cloud", true) ?: true
        notifier = NotificationHelper(this)
        val pendingIntent = PendingIntent.getActivity(
            this,
            2001,
            Intent(
                this,
                LikeTimeController.activityClass
            ),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        notificationBuilder = notifier!!.buildProgressNotification(
            getString(R.string.app_name),
            "数据备份中...", 0, pendingIntent
        )
        val manager = notifier!!.notificationManager
        manager.notify(20001, notificationBuilder!!.build())
        // On Android O and later, start() uses startForegroundService, which requires this
        // startForeground call to happen promptly.
        startForeground(20001, notificationBuilder!!.build())
        initPaths()
        return super.onStartCommand(intent, flags, startId)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, isCloud: Boolean) {
            // Does nothing while a service with this class name is already running, so the isCloud
            // value of a second call is dropped.
            if (!ServiceUtils.isServiceRunning(
                    context,
                    "com.jalvazo.liketime.service.UploadService"
                )
            ) {
                val intent = Intent(context, UploadService::class.java)
                intent.putExtra("is_cloud", isCloud)
                if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
                    context.startForegroundService(intent)
                } else {
                    context.startService(intent)
                }
            }
        }
    }
}
