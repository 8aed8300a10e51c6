/*
 * Starts the backend on port 18080 before each test and stops it after. The test downloads one of
 * the backend's HTML pages through ApkDownloader and polls until the success callback has handed
 * back the saved file.
 */
package com.miroto.utillibrary.helper

import android.os.Environment
import android.os.Looper
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.TimeUnit

/** The update downloader saves a file the backend serves into the Download folder and reports it done at 100%. */
@RunWith(RobolectricTestRunner::class)
class ApkDownloaderTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = BackendServer(18080).start()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun downloadsAServedFile() {
        File(Environment.getExternalStorageDirectory(), "Download").mkdirs() // present on a device
        var saved: File? = null
        var lastProgress = 0
        ApkDownloader.download(server.baseUrl + "page/ABOUT_US", object : ApkDownloader.DownloadListener {
            override fun onProgress(progress: Int) { lastProgress = progress }
            override fun onFailure() {}
            override fun onSuccess(file: File) { saved = file }
        })
        // Polls for up to ten seconds. Idling the main looper runs callbacks queued on it, and the
        // sleep gives real time to work off that looper. If the deadline passes with nothing
        // saved, saved!! below fails the test.
        val deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10)
        while (saved == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        // The backend's page route puts the ABOUT_US entry's name from its PAGES list in an h1.
        assertTrue(saved!!.readText().contains("<h1>关于我们</h1>"))
        assertEquals(100, lastProgress)
    }
}
