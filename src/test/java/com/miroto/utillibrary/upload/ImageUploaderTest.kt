/*
 * Runs one upload against a local backend whose address is passed in through a system property. It
 * waits on a latch for the answered paths, then fetches the first path over HTTP and compares the
 * bytes with those sent.
 */
package com.miroto.utillibrary.upload

import backend.BackendServer
import com.jalvazo.liketime.controller.UploadApi
import com.melnerex.apiclient.infrastructure.ApiHostSetting
import com.miroto.mumulibrary.manager.ActivityStackManager
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** An image goes through ImageUploader to the upload address of the setting; the answered path serves the same bytes. */
@RunWith(RobolectricTestRunner::class)
class ImageUploaderTest {
    /**
     * The server starts when the test instance is created. stop() frees port 18080 and clears the
     * property, so neither carries into later tests.
     */
    private val server = BackendServer(18080).start()

    @After fun stop() {
        server.stop()
        System.clearProperty(ApiHostSetting.PROPERTY)
    }

    @Test
    fun uploadAnswersTheStoredPath() {
        System.setProperty(ApiHostSetting.PROPERTY, server.baseUrl)
        ActivityStackManager.init(RuntimeEnvironment.getApplication())
        // Values wrap past 127 (index 19 gives 133, stored as -123), so the check covers bytes
        // outside ASCII. The server reads the multipart body as ISO-8859-1, which maps each byte
        // to one character and back.
        val bytes = ByteArray(300) { (it * 7).toByte() }
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "pic.png").apply { writeBytes(bytes) }
        val paths = ArrayList<String>()
        val latch = CountDownLatch(1)
        ImageUploader.upload(UploadApi.getUploadUrl(), "liketime_img", listOf(file), { _, _, _ -> }) {
            paths.addAll(it)
            latch.countDown()
        }
        // If the wait times out, paths stays empty and the size check fails.
        latch.await(10, TimeUnit.SECONDS)

        assertEquals(1, paths.size)
        val body = OkHttpClient().newCall(Request.Builder().url(UploadApi.getBaseUrl() + paths[0]).build()).execute().body!!.bytes()
        assertArrayEquals(bytes, body)
    }
}
