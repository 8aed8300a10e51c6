package com.jalvazo.liketime.ui.note

import android.content.Intent
import android.widget.Button
import com.jalvazo.liketime.R
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.MemoTodo2
import com.jalvazo.liketime.prefs.SettingsStore
import com.jalvazo.liketime.service.Timing2Service
import com.miroto.mumulibrary.manager.ActivityStackManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Timing a todo: opening starts a run and its service; stopping saves the timed minutes for the todo. */
@RunWith(RobolectricTestRunner::class)
class Timing2ActivityTest {

    @Test
    fun stopSavesTheTodoMinutes() {
        val app = RuntimeEnvironment.getApplication()
        ActivityStackManager.init(app)
        DatabaseManager.init(app)
        val store = SettingsStore(app)
        // Written before the screen is built, through the same store whose timing values the
        // assertions read back.
        store.isTimingMusic = false
        val todo = MemoTodo2().apply { content = "背单词" }
        DatabaseManager.getInstance().insertMemoTodo2(todo)

        val intent = Intent(app, Timing2Activity::class.java).putExtra("todoId", todo.id)
        // setup() takes the activity through create, start and resume, so the run has begun when
        // it returns.
        val activity = Robolectric.buildActivity(Timing2Activity::class.java, intent).setup().get()
        assertEquals(todo.id, store.timingInvestId)
        assertEquals(Timing2Service::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        // Backdating the start by 12 * 60 * 1000 ms makes the elapsed time at stop just over
        // twelve minutes, which the record check below expects as 12.
        store.timingTime = System.currentTimeMillis() - 12 * 60 * 1000L
        activity.findViewById<Button>(R.id.btn_stop).performClick()

        val saved = DatabaseManager.getInstance().daoSession.memoTodoRecord2Dao.loadAll()
        assertEquals(listOf(12), saved.map { it.minites })
        assertEquals(-1L, store.timingInvestId)
    }
}
