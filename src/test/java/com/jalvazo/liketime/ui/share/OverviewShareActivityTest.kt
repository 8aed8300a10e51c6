/*
 * Opens the overview share screen for 14 May 2022 with one stored record for that day, presses the
 * share control and checks the chooser intent that follows. A user is signed up first under a
 * random name, so the check-in can be looked up by that user's objectId. After the chooser,
 * pausing and resuming the screen must leave one action record whose nut is 20 for that user.
 * Schedulers are trampolined for the test and reset afterwards.
 */
package com.jalvazo.liketime.ui.share

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.SaveListener
import com.jalvazo.liketime.R
import com.jalvazo.liketime.bean.MemoUserBean
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.Record
import com.jalvazo.liketime.domain.RecordType
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Sharing a day's overview sends its screenshot through the chooser, and coming back from it checks in the daily share. */
@RunWith(RobolectricTestRunner::class)
class OverviewShareActivityTest {

    @After
    fun resetSchedulers() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun shareSendsTheScreenshotAndChecksIn() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val app = RuntimeEnvironment.getApplication()
        // Storage write access is granted before the screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        DatabaseManager.init(app)
        val db = DatabaseManager.getInstance()
        val type = RecordType().apply { typeName = "散步"; status = "0" }
        type.typeId = db.insertRecordType(type)
        // An 18:00 to 18:40 record gives the day 40 minutes of content to show.
        db.insertRecord(Record().apply { year = 2022; month = 5; day = 14; typeId = type.typeId; startTime = "18:00"; endTime = "18:40" })
        // A random eight-character suffix gives each run a different username.
        val user = MemoUserBean().apply { username = "sharer" + UUID.randomUUID().toString().take(8); setPassword("share1") }
        user.signUp(object : SaveListener<MemoUserBean>() {
            override fun done(result: MemoUserBean?, e: BmobException?) {}
        })
        val intent = Intent(app, OverviewShareActivity::class.java).putExtra("year", 2022).putExtra("month", 5).putExtra("day", 14)

        val controller = Robolectric.buildActivity(OverviewShareActivity::class.java, intent).setup()
        val share = controller.get().findViewById<View>(R.id.ll_top_tool_bar_right_text)
        assertTrue(share.isShown)
        share.performClick()
        // Advances the main looper by 300 ms, so work the click posted with a delay has run before
        // the chooser is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the send intent under EXTRA_INTENT, and that intent must carry a Uri
        // under EXTRA_STREAM.
        assertNotNull(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        // Pausing and then resuming is how the test comes back from the chooser; the check-in is
        // expected by the time resume returns.
        controller.pause().resume()
        assertEquals(listOf(20), db.getActionRecords(user.objectId, 0).map { it.nut })
    }
}
