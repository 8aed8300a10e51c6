/*
 * Uploads the local images of note items, DecDay backgrounds and memo items in one foreground run,
 * then rewrites each record to point at its uploaded URL. Three database queries are zipped into a
 * single list; records whose file no longer exists are marked synced without being uploaded, and
 * an empty list stops the service at once. ImageUploader sends all files together while driving a
 * progress notification, and its result list is matched back to the beans by position. The service
 * stops itself after saving, on a query error, or when nothing needs uploading.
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
import com.jalvazo.liketime.bean.Upload2Bean
import com.jalvazo.liketime.controller.LikeTimeController
import com.jalvazo.liketime.controller.UploadApi
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.DecDay
import com.jalvazo.liketime.domain.MemoItem
import com.jalvazo.liketime.domain.NoteItem
import com.jalvazo.liketime.util.NotificationHelper
import com.jalvazo.liketime.util.PathUtils
import com.jalvazo.liketime.util.ServiceUtils
import com.miroto.mumulibrary.extentions.logError
import com.miroto.utillibrary.upload.ImageUploader
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.File

class UploadImage2Service : Service() {

    private var notificationBuilder: NotificationCompat.Builder? = null
    /**
     * Holds the database query subscription. It is created in onStartCommand before uploadImages
     * runs, because onSubscribe adds to it.
     */
    private var disposable: CompositeDisposable? = null

    private var notificationHelper: NotificationHelper? = null

    private fun uploadImages() {
        // zip waits for one emission from each of the three queries and combines them into a
        // single list.
        Observable.zip(DatabaseManager.getInstance().getNoteItemsToSyncAsync(), DatabaseManager.getInstance().getDecDaysAsync(), DatabaseManager.getInstance().getMemoItemsToSyncAsync()
        ) { noteItemsToSync: List<NoteItem>, decDays: List<DecDay>, memoItemsToSync: List<MemoItem> ->
            buildUploadList(noteItemsToSync, decDays, memoItemsToSync)
        }.subscribe(object : Observer<List<Upload2Bean>> {
            override fun onSubscribe(d: Disposable) {
                disposable!!.add(d)
            }

            override fun onNext(upload2Beans: List<Upload2Bean>) {
                if (upload2Beans.isEmpty()) {
                    stopSelf()
                    return
                }
                startUpload(upload2Beans)
            }

            override fun onError(e: Throwable) {
                e.logError()
                stopSelf()
            }

            override fun onComplete() {

            }
        })
    }

    /**
     * Bean type records the source: 0 for notes, 1 for DecDays, 2 for memos, added in that order,
     * and each bean keeps its record for saveUploadedImages. A record whose path does not exist
     * gets sync = 1 and is saved right away instead of being uploaded.
     */
    private fun buildUploadList(noteItemsToSync: List<NoteItem>, decDays: List<DecDay>, memoItemsToSync: List<MemoItem>): List<Upload2Bean> {
        val results = ArrayList<Upload2Bean>()
        if (!noteItemsToSync.isEmpty()) {
            for (noteItem in noteItemsToSync) {
                if (PathUtils.exists(noteItem.content)) {
                    val uploadBean = Upload2Bean()
                    uploadBean.noteItem = noteItem
                    uploadBean.imagePath = noteItem.content
                    uploadBean.type = 0
                    results.add(uploadBean)
                } else {
                    noteItem.sync = 1
                    DatabaseManager.getInstance().updateNoteItem(noteItem)
                }
            }
        }

        if (!decDays.isEmpty()) {
            for (decDay in decDays) {
                if (PathUtils.exists(decDay.bgContent)) {
                    val uploadBean = Upload2Bean()
                    uploadBean.decDay = decDay
                    uploadBean.imagePath = decDay.bgContent
                    uploadBean.type = 1
                    results.add(uploadBean)
                } else {
                    decDay.sync = 1
                    DatabaseManager.getInstance().updateDecDay(decDay)
                }
            }
        }

        if (!memoItemsToSync.isEmpty()) {
            for (memoItem in memoItemsToSync) {
                if (PathUtils.exists(memoItem.content)) {
                    val uploadBean = Upload2Bean()
                    uploadBean.memoItem = memoItem
                    uploadBean.imagePath = memoItem.content
                    uploadBean.type = 2
                    results.add(uploadBean)
                } else {
                    memoItem.sync = 1
                    DatabaseManager.getInstance().updateMemoItem(memoItem)
                }
            }
        }

        return results
    }

    /**
     * imageUrls[i] belongs to beans[i] because startUpload builds the file list in bean order.
     * Iterating over the URLs means beans without a matching URL stay unchanged. Each stored value
     * becomes the base URL plus the returned path.
     */
    private fun saveUploadedImages(beans: List<Upload2Bean>, imageUrls: List<String>) {
        for (i in imageUrls.indices) {
            when (beans[i].type) {
                0 -> {
                    val noteItem = beans[i].noteItem!!
                    noteItem.content = UploadApi.getBaseUrl() + imageUrls[i]
                    noteItem.sync = 1
                    DatabaseManager.getInstance().updateNoteItem(noteItem)
                }
                1 -> {
                    val decDay = beans[i].decDay!!
                    decDay.bgContent = UploadApi.getBaseUrl() + imageUrls[i]
                    decDay.sync = 1
                    DatabaseManager.getInstance().updateDecDay(decDay)
                }
                2 -> {
                    val memoItem = beans[i].memoItem!!
                    memoItem.content = UploadApi.getBaseUrl() + imageUrls[i]
                    memoItem.sync = 1
                    DatabaseManager.getInstance().updateMemoItem(memoItem)
                }
            }
        }

        stopSelf()
    }

    /**
     * Uses the same id as the foreground notification, so the progress bar and the percentage in
     * the title update in place.
     */
    private fun reportProgress(percent: Int) {
        notificationBuilder!!.setProgress(100, percent, false)
        notificationBuilder!!.setContentTitle(getString(R.string.app_name)!! + " " + percent + "%")
        notificationHelper!!.notificationManager
                .notify(20006, notificationBuilder!!.build())
    }

    fun startUpload(beans: List<Upload2Bean>) {
        val url = UploadApi.getUploadUrl()
        // Files are added in bean order, which saveUploadedImages relies on when matching results.
        val files = ArrayList<File>(beans.size)
        for (bean in beans) {
            files.add(File(bean.imagePath))
        }

        // Progress is computed in floating point: 3 of 4 gives 0.75 × 100 = 75, whereas integer
        // division would give 0 until the end.
        ImageUploader.upload(url, "liketime_img", files,
                { progress, total, _ -> reportProgress((progress.toFloat() / total * 100).toInt()) },
                { imageUrls -> saveUploadedImages(beans, imageUrls) })
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        // Disposes the query subscription if the service stops before the query finishes.
        if (disposable != null && !disposable!!.isDisposed()) {
            disposable!!.dispose()
        }

        stopForeground(true)
        notificationHelper!!.notificationManager.cancelAll()

        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Order matters: the disposable and notification must exist before uploadImages, whose
        // callbacks use both.
        disposable = CompositeDisposable()

        notificationHelper = NotificationHelper(this)

        // Tapping the progress notification opens the main activity.
        val cancel = PendingIntent.getActivity(this, 2009, Intent(this, LikeTimeController.instance.activityClass),
                PendingIntent.FLAG_UPDATE_CURRENT)
        notificationBuilder = notificationHelper!!.buildProgressNotification(getString(R.string.app_name)!!, "图片上传中...", 0,
                cancel)

        notificationBuilder!!.setOnlyAlertOnce(true)

        notificationHelper!!.notificationManager
                .notify(20006, notificationBuilder!!.build())

        // Promotes the service using the id that reportProgress later updates.
        startForeground(20006, notificationBuilder!!.build())

        uploadImages()

        return super.onStartCommand(intent, flags, startId)
    }

    companion object {
        /** Started after memo / note items are saved; one run at a time. */
        @JvmStatic
        fun start(context: Context) {
            // A request made while a run is in progress is dropped rather than queued. On Android
            // O and later, the foreground start is matched by the startForeground call in
            // onStartCommand.
            if (!ServiceUtils.isServiceRunning(context, "com.jalvazo.liketime.service.UploadImage2Service")) {
                val intent = Intent(context, UploadImage2Service::class.java)
                if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
                    context.startForegroundService(intent)
                } else {
                    context.startService(intent)
                }
            }
        }
    }
}
