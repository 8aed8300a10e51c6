package com.jalvazo.liketime.ui.note

import android.Manifest
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalvazo.liketime.R
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.MemoTodoGroup
import com.miroto.mumulibrary.manager.ActivityStackManager
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The completed-lists screen shows only finished todo groups; activating one puts it back among the open lists. */
@RunWith(RobolectricTestRunner::class)
class TodoGroupManagerTest {

    @After
    fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun activatingACompletedGroupReopensIt() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val app = RuntimeEnvironment.getApplication()
        ActivityStackManager.init(app)
        // Calendar read and write access is granted before the database or the screen starts.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
        DatabaseManager.init(app)
        val db = DatabaseManager.getInstance()
        val done = MemoTodoGroup().apply { content = "读书清单"; color = "#FF5722"; status = 1; createDate = "2024年03月01日" }
        db.insertMemoTodoGroup(done)
        Thread.sleep(2) // ids are the insert's millisecond; Robolectric's SystemClock.sleep passes no real time
        db.insertMemoTodoGroup(MemoTodoGroup().apply { content = "工作"; color = "#3F51B5"; status = 0; createDate = "2024年03月02日" })

        val activity = Robolectric.buildActivity(TodoGroupManagerActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_todo_record)
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        // Only the status-1 group is listed, so a count of 1 shows that the status-0 group is left
        // out.
        assertEquals(1, list.adapter!!.itemCount)

        // The first child is the only row; its btn_complete is the control that puts the group
        // back to status 0.
        list.getChildAt(0).findViewById<View>(R.id.btn_complete).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_empty_tip).visibility)
        // The cache is cleared so that the load reads the status actually stored.
        db.daoSession.clear()
        assertEquals(0, db.daoSession.memoTodoGroupDao.load(done.id).status)
    }
}
