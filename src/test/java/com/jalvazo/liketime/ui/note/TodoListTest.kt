package com.jalvazo.liketime.ui.note

import android.Manifest
import android.content.Intent
import android.widget.EditText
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
import java.util.Calendar

/** A todo typed into a list is saved in that list for today and shows when the list is opened again. */
@RunWith(RobolectricTestRunner::class)
class TodoListTest {

    @After
    fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun addedTodoShowsOnItsDay() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val app = RuntimeEnvironment.getApplication()
        ActivityStackManager.init(app)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
        DatabaseManager.init(app)
        val db = DatabaseManager.getInstance()
        val group = MemoTodoGroup().apply { id = 7L; content = "工作"; color = "#3F51B5"; status = 0; createDate = "2024年03月02日" }
        db.insertMemoTodoGroup(group)
        val intent = Intent(app, TodoListActivity::class.java).putExtra("group", group)

        val activity = Robolectric.buildActivity(TodoListActivity::class.java, intent).setup().get()
        activity.findViewById<android.view.View>(R.id.fab_add).performClick()
        activity.findViewById<EditText>(R.id.et_add_todo).setText("写周报")
        activity.findViewById<android.view.View>(R.id.iv_add_todo).performClick()
        ShadowLooper.idleMainLooper()

        val due = db.getDueMemoTodo2sForGroup(app, Calendar.getInstance(), group.id, false)
        assertEquals(listOf("写周报"), due.map { it.content })
        val again = Robolectric.buildActivity(TodoListActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val list = again.findViewById<RecyclerView>(R.id.rv_todo)
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        assertEquals(1, list.adapter!!.itemCount - 1)
    }
}
