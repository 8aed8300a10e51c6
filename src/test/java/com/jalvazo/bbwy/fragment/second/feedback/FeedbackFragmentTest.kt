/*
 * Exercises FeedbackFragment inside a plain FragmentActivity, with both @Before methods run before
 * each test and the local backend stopped after it. The first test logs a user in and hands the
 * fragment a picked temp image through onActivityResult, the way the picker would. It then types
 * the text and taps send. It waits for the success toast and reads the suggestion list back from
 * the backend. The second test needs no login and checks that a second picker result replaces the
 * grid's picks instead of adding to them.
 */
package com.jalvazo.bbwy.fragment.second.feedback

import com.jalvazo.bbwy.waitFor
import com.jalvazo.bbwy.resetSandboxState
import android.app.Activity
import android.os.Looper
import android.widget.EditText
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.melnerex.apiclient.apis.adcamp.models.FeelBackListRsp
import com.miroto.mumulibrary.manager.ActivityStackManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

/** A feedback with a picked screenshot: the image is uploaded, then the text and its path are posted. */
@RunWith(RobolectricTestRunner::class)
class FeedbackFragmentTest {
    @Before
    fun startClean() = resetSandboxState()

    /**
     * Assigned in start() and stopped in stop(), so every test gets its own running server on the
     * same fixed port.
     */
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = BackendServer(18080).start() // the default address, which the API clients keep once built
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun submitUploadsScreenshotThenPostsFeedback() {
        // The stack manager is initialised before the data manager, and blockingFirst on the login
        // holds the test until the user is known, before any fragment exists.
        ActivityStackManager.init(RuntimeEnvironment.getApplication())
        AdCampApiClientDataManager.init()
        AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin("feedback-user", "token").blockingFirst()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = FeedbackFragment.createFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // The file only has to exist with some bytes, so that the fragment has a real file to
        // upload.
        val shot = File.createTempFile("shot", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // path and realPath both point at the same temp file.
        val media = LocalMedia().apply { path = shot.path; realPath = shot.path; mimeType = "image/png" }
        // Request code 188 with RESULT_OK puts the media list straight into the fragment's result
        // handling, skipping the picker screen.
        fragment.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        fragment.requireView().findViewById<EditText>(R.id.content).setText("计步数据没有同步到首页")
        fragment.requireView().findViewById<android.view.View>(R.id.send_suggestion).performClick()

        waitFor { ShadowToast.getTextOfLatestToast() == "提交成功，可在反馈记录查看!" }
        // Stays null until the callback runs, which is how the following waitFor knows the reply
        // has arrived.
        var rows: List<FeelBackListRsp>? = null
        AdCampApiClientDataManager.getSuggestionList(1, 20) { rows = it.rows }
        waitFor { rows != null }
        // single() also fails unless the backend holds exactly one row for this user.
        assertEquals("计步数据没有同步到首页", rows!!.single().topicContent)
        // The image field is non-null and carries the server's "uploads/" path, which shows that
        // the upload finished before the feedback was posted.
        assertTrue(rows!!.single().topicImg1!!.startsWith("uploads/"))
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1000dp") // room for the photo grid below the form
    fun pickerResultReplacesTheEarlierPicks() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = FeedbackFragment.createFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // The names come from the list index, so shot1 is /sdcard/shot0.png and shot2 is
        // /sdcard/shot1.png.
        val (shot1, shot2) = List(2) { LocalMedia().apply { path = "/sdcard/shot$it.png"; mimeType = "image/png" } }
        fragment.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(shot1)))
        // the picker returns the earlier picks preselected, with the new one
        fragment.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(shot1, shot2)))
        // Lets the grid's pending layout run, so its children exist before they are counted.
        shadowOf(Looper.getMainLooper()).idle()
        // Only cells holding a picture are counted, by their visible delete icon; appending the
        // second result would give 3 instead of 2.
        val photos = fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.photo_gride).children
            .count { it.findViewById<android.view.View>(com.miroto.utillibrary.R.id.iv_del).visibility == android.view.View.VISIBLE }
        assertEquals(2, photos)
    }
}
