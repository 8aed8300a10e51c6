package com.jalvazo.liketime.ui.note

import android.widget.CheckBox
import android.widget.EditText
import com.jalvazo.liketime.R
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.MemoTodo2
import com.miroto.mumulibrary.manager.ActivityStackManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The todo detail ticks the todo done on the list's day and keeps the edited text when it closes. */
@RunWith(RobolectricTestRunner::class)
class TodoDetailTest {

    @Test
    fun tickAndEditAreSaved() {
        val app = RuntimeEnvironment.getApplication()
        ActivityStackManager.init(app)
        DatabaseManager.init(app)
        val db = DatabaseManager.getInstance()
        val todo = MemoTodo2().apply { content = "跑步"; createDate = "2024-03-01 08:00:00"; startDate = "2024-03-01 08:00:00" }
        todo.id = db.insertMemoTodo2(todo)

        val controller = Robolectric.buildActivity(TodoDetailActivity::class.java,
            android.content.Intent(app, TodoDetailActivity::class.java).putExtra("todoId", todo.id).putExtra("date", "2024年03月05日")).setup()
        val activity = controller.get()
        activity.findViewById<CheckBox>(R.id.cb_done).performClick()
        activity.findViewById<EditText>(R.id.et_content).setText("晨跑")
        // Pausing, not destroying, is enough: both saves are expected to have happened by this
        // point.
        controller.pause()

        assertEquals(1, db.getMemoTodoRecordsByDate(todo.id, "2024年03月05日").size)
        // Clearing the session cache makes the next read come from the database, not from the
        // in-memory entity the screen changed.
        db.daoSession.clear()
        assertEquals("晨跑", db.getMemoTodo2(todo.id).content)
    }
}
