/*
 * Drives a cloud backup end to end against a local backend server. A user is signed up, the backup
 * screen opens with an empty list, and the upload service is started in cloud mode. The test then
 * pumps the main looper until the screen's empty tip hides. It checks that one backup is listed,
 * that its file address points at the local server, and that downloading it gives JSON-like text.
 * The system property that points the API client at the server is set inside the test and cleared
 * in stop, together with the server.
 */
package com.jalvazo.liketime.service

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.SaveListener
import com.jalvazo.liketime.R
import com.jalvazo.liketime.bean.MemoUserBean
import com.jalvazo.liketime.controller.LikeTimeController
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.ui.BackUpActivity
import com.melnerex.apiclient.infrastructure.ApiHostSetting
import com.miroto.mumulibrary.manager.ActivityStackManager
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The backup screen's upload writes the JSON backup, sends it to the backend and lists it as the user's backup. */
@RunWith(RobolectricTestRunner::class)
class CloudBackupTest {
    /**
     * JUnit creates a new instance for each test, so each test starts its own server on port
     * 18080, and stop must free the port for the next class.
     */
    private val server = BackendServer(18080).start()

    @After fun stop() {
        server.stop()
        System.clearProperty(ApiHostSetting.PROPERTY)
    }

    @Test
    fun uploadThenListed() {
        // Set before any screen or service is built, so the API client sees the local server's
        // address from the start.
        System.setProperty(ApiHostSetting.PROPERTY, server.baseUrl)
        val app = RuntimeEnvironment.getApplication()
        ActivityStackManager.init(app)
        DatabaseManager.init(app)
        MemoUserBean().apply { username = "backer1"; setPassword("pw1") }.signUp(object : SaveListener<MemoUserBean>() {
            override fun done(user: MemoUserBean?, e: BmobException?) {}
        })
        val screen = Robolectric.buildActivity(BackUpActivity::class.java).setup().get()
        LikeTimeController.startTiming(screen)  // the notification's screen
        val list = screen.findViewById<RecyclerView>(R.id.rv_backup)
        assertEquals(0, list.adapter!!.itemCount)

        // The is_cloud extra set to true asks for the cloud upload; startCommand(0, 1) passes no
        // flags and start id 1.
        Robolectric.buildService(UploadService::class.java, Intent().putExtra("is_cloud", true)).create().startCommand(0, 1)
        // Polls at most 100 times, about 5 s in all. Each pass runs queued main-thread work, and
        // the empty tip turning GONE means the list has got its first item.
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (screen.findViewById<View>(R.id.tv_empty_tip).visibility == View.GONE) break
            Thread.sleep(50)
        }

        // One backup after the upload, where the list was empty before it.
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_empty_tip).visibility)
        LikeTimeController.stopTiming()
        // The first adapter item is cast to MemoBackUpBean, and its backUpFile is the address the
        // backend returned.
        val url = (com.jalvazo.liketime.bean.MemoBackUpBean::class.java.cast(
            (list.adapter as me.drakeet.multitype.MultiTypeAdapter).items[0])).backUpFile
        assertTrue(url.startsWith(server.baseUrl))
        // The file is fetched with a plain OkHttp call, and a { anywhere in the body is taken as a
        // sign of JSON.
        val json = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.string()
        assertTrue(json, json.contains("{"))
    }
}
