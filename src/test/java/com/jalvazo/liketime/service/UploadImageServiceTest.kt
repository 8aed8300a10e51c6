/*
 * Runs the image upload service against a local backend server and checks the round trip. A
 * dec-day is stored whose background is a local file and whose sync flag is 0. The service is
 * started, and the main looper is pumped until the stored row reads sync 1. The row's background
 * must then be an address on that server, and downloading it must give back the exact file bytes.
 * The server and the API host property last for one test only and are removed in stop.
 */
package com.jalvazo.liketime.service

import android.content.Intent
import backend.BackendServer
import com.jalvazo.liketime.controller.LikeTimeController
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.DecDay
import com.melnerex.apiclient.infrastructure.ApiHostSetting
import com.miroto.mumulibrary.base.BaseFragmentActivity
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** UploadImageService sends an unsynced dec-day's local background to the media server and stores the served address, marked synced. */
@RunWith(RobolectricTestRunner::class)
class UploadImageServiceTest {
    private val server = BackendServer(18080).start()

    @After fun stop() {
        server.stop()
        System.clearProperty(ApiHostSetting.PROPERTY)
    }

    @Test
    fun localBackgroundIsUploadedAndReplacedByItsUrl() {
        System.setProperty(ApiHostSetting.PROPERTY, server.baseUrl)
        val app = RuntimeEnvironment.getApplication()
        DatabaseManager.init(app)
        val db = DatabaseManager.getInstance()
        // Byte i holds i*3 cut down to a byte, so index 50 stores 150 as -106. The exact-bytes
        // check below would catch any change to the content.
        val bytes = ByteArray(200) { (it * 3).toByte() }
        val image = File(app.cacheDir, "decday_bg.jpg").apply { writeBytes(bytes) }
        // bgType 1 with a file path and sync 0 describes a background that is local and not yet
        // sent.
        val decDay = DecDay().apply { title = "毕业"; targetDate = "2027-06-30 00:00:00"; bgType = 1; bgContent = image.path; sync = 0 }
        db.insertDecDay(decDay)
        LikeTimeController.startTiming(Robolectric.buildActivity(BaseFragmentActivity::class.java).setup().get()) // the notification's screen

        Robolectric.buildService(UploadImageService::class.java, Intent()).create().startCommand(0, 1)
        // At most 200 passes 50 ms apart, about 10 s in all. The row is read again from the
        // database on each pass.
        for (i in 0 until 200) {
            ShadowLooper.idleMainLooper()
            if (db.getDecDay(decDay.id).sync == 1) break
            Thread.sleep(50)
        }

        LikeTimeController.stopTiming()
        val synced = db.getDecDay(decDay.id)
        assertEquals(1, synced.sync)
        // The message argument prints the stored value when it is still a local path.
        assertTrue(synced.bgContent, synced.bgContent.startsWith(server.baseUrl))
        // Downloads the served address and compares it byte for byte with the 200 bytes written to
        // the cache file.
        assertArrayEquals(bytes, OkHttpClient().newCall(Request.Builder().url(synced.bgContent).build()).execute().body!!.bytes())
    }
}
