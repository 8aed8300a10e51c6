/*
 * Uploads the locally stored images of pending notes and day records as a foreground service, then
 * writes the returned URLs back to the database. onStartCommand sets up the state and the progress
 * notification, then calls uploadPendingItems, which builds one upload list from both database
 * queries. uploadImages sends the files and reports progress through updateProgressNotification,
 * and applyUploadedUrls stores each URL and stops the service. disposables, notifier and
 * notificationBuilder are created in onStartCommand and must exist before any other method uses
 * them.
 */
package com.jalvazo.liketime.service

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.jalvazo.liketime.R
import com.jalvazo.liketime.bean.UploadBean
import com.jalvazo.liketime.controller.LikeTimeController
import com.jalvazo.liketime.controller.UploadApi
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.DecDay
import com.jalvazo.liketime.domain.Note
import com.jalvazo.liketime.util.NotificationHelper
import com.jalvazo.liketime.util.PathUtils
import com.jalvazo.liketime.util.ServiceUtils
import com.miroto.mumulibrary.extentions.Log
import com.miroto.utillibrary.upload.ImageUploader
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.File

class UploadImageService : Service() {
    /**
     * Holds the database subscription so onDestroy can dispose of it if the service stops while a
     * query is still running.
     */
    private var disposables: CompositeDisposable? = null
    private var notifier: NotificationHelper? = null
    private var notificationBuilder: NotificationCompat.Builder? = null

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    private fun uploadPendingItems() {
        // zip waits for one list from each query and pairs them, so the upload list is built only
        // after both notes and day records are loaded.
        Observable.zip(
            DatabaseManager.getInstance().getNotesToSyncAsync(),
            DatabaseManager.getInstance().decDaysAsync
        ) { notes: List<Note>, decDays: List<DecDay> ->
            val items = buildUploadList(notes, decDays)
            items
        }.subscribe(object : Observer<List<UploadBean>> {
            override fun onSubscribe(disposable: Disposable) {
                disposables!!.add(disposable)
            }

            override fun onNext(uploadBeans: List<UploadBean>) {
                // An empty list means nothing needs uploading, so the service stops at once
                // instead of keeping the foreground notification up.
                if (uploadBeans.isNotEmpty()) {
                    uploadImages(uploadBeans)
                } else {
                    stopSelf()
                }
            }

            override fun onError(throwable: Throwable) {
                Log.error(throwable)
                stopSelf()
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * Pairs each returned URL with the bean at the same index, so the uploader's URL order must
     * match the file order built in uploadImages; beans past the last URL are left unchanged.
     */
    private fun applyUploadedUrls(uploadBeans: List<UploadBean>, remoteUrls: List<String>) {
        remoteUrls.forEachIndexed { index, url ->
            val uploadBean = uploadBeans[index]
            // type 0 carries a note image, type 1 a day background
            when (uploadBean.type) {
                0 -> {
                    val note = uploadBean.note!!
                    // The stored value is the base URL plus the returned path, replacing the local
                    // file path that buildUploadList read from imgUrl.
                    note.imgUrl = UploadApi.getBaseUrl() + url
                    note.sync = 1
                    DatabaseManager.getInstance().updateNote(note)
                }

                1 -> {
                    val decDay = uploadBean.decDay!!
                    decDay.bgContent = UploadApi.getBaseUrl() + url
                    decDay.sync = 1
                    DatabaseManager.getInstance().updateDecDay(decDay)
                }
            }
        }
        // Stops once all returned URLs are applied, whether or not every bean received one.
        stopSelf()
    }

    private fun updateProgressNotification(progress: Int) {
        // The maximum is fixed at 100, so progress is a percentage; the title shows it too, so 25
        // gives the app name followed by "25%".
        notificationBuilder!!.setProgress(100, progress, false)
        notificationBuilder!!.setContentTitle(getString(R.string.app_name) + " " + progress + "%")
        // Reusing the foreground notification's id replaces that notification in place rather than
        // posting a new one.
        notifier!!.notificationManager.notify(20006, notificationBuilder!!.build())
    }

    fun uploadImages(uploadBeans: List<UploadBean>) {
        val uploadUrl: String = UploadApi.getUploadUrl()
        val files: MutableList<File> = ArrayList(uploadBeans.size)
        uploadBeans.forEach { uploadBean ->
            files.add(File(uploadBean.imagePath))
        }

        ImageUploader.upload(uploadUrl, "liketime_img", files, { uploaded: Long, total: Long, done: Boolean ->
            val progress = ((uploaded.toFloat() / total.toFloat()) * 100).toInt()
            updateProgressNotification(progress)
        }) { urls: List<String> -> this.applyUploadedUrls(uploadBeans, urls) }
    }

    override fun onDestroy() {
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
        stopForeground(true)
        // cancelAll removes every notification this app has posted, not only this service's
        // progress notification.
        notifier!!.notificationManager.cancelAll()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        disposables = CompositeDisposable()
        notifier = NotificationHelper(this)
        val pendingIntent = PendingIntent.getActivity(
            this, 2009,
            Intent(
                this,
                LikeTimeController.activityClass
            ), PendingIntent.FLAG_UPDATE_CURRENT
        )
        notificationBuilder = notifier!!.buildProgressNotification(
            getString(R.string.app_name),
            "图片上传中...", 0, pendingIntent
        )
        // Without alert-once, each progress update sent through notify would alert the user again.
        notificationBuilder!!.setOnlyAlertOnce(true)
        val manager = notifier!!.notificationManager
        manager.notify(20006, notificationBuilder!!.build())
        // On Android O and later, start() launches this service with startForegroundService, so
        // startForeground must be called promptly or the system raises an error.
        startForeground(20006, notificationBuilder!!.build())
        uploadPendingItems()
        return super.onStartCommand(intent, flags, startId)
    }

    companion object {
        /**
         * Runs inside the zip combiner, so its database writes happen before any upload starts.
         * Notes are added before day records, which gives the index order that applyUploadedUrls
         * relies on.
         */
        private fun buildUploadList(notes: List<Note>, decDays: List<DecDay>): List<UploadBean> {
            val uploadBeans: MutableList<UploadBean> = ArrayList()
            for (note in notes) {
                if (PathUtils.exists(note.imgUrl)) {
                    val bean = UploadBean()
                    bean.note = note
                    bean.imagePath = note.imgUrl
                    bean.type = 0
                    uploadBeans.add(bean)
                } else {
                    // An item whose path fails PathUtils.exists has no file to send, so it is
                    // marked synced and saved directly.
                    note.sync = 1
                    DatabaseManager.getInstance().updateNote(note)
                }
            }
            for (decDay in decDays) {
                if (PathUtils.exists(decDay.bgContent)) {
                    val bean = UploadBean()
                    bean.decDay = decDay
                    bean.imagePath = decDay.bgContent
                    bean.type = 1
                    uploadBeans.add(bean)
                } else {
                    decDay.sync = 1
                    DatabaseManager.getInstance().updateDecDay(decDay)
                }
            }
            return uploadBeans
        }

        fun start(context: Context) {
            // Skips the start while a service with this class name is already running, so a second
            // call during a run does nothing.
            if (!ServiceUtils.isServiceRunning(
                    context,
                    "com.jalvazo.liketime.service.UploadImageService"
                )
            ) {
                val intent = Intent(context, UploadImageService::class.java)
                if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
                    context.startForegroundService(intent)
                } else {
                    context.startService(intent)
                }
            }
        }
    }
}
