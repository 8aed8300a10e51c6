package com.jalvazo.liketime.ui.note

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvazo.liketime.R
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.MemoTodoGroup
import com.jalvazo.liketime.util.TodoDateUtil
import com.miroto.mumulibrary.manager.ActivityStackManager
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.Date

/** A todo typed into the day screen is saved for that day and shows in the day's list. */
@RunWith(RobolectricTestRunner::class)
class TodoDayListTest {

    @After
    fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun addedTodoShowsInDayList() {
        // Without these, work handed to the io or main scheduler might not have finished by the
        // time the list is read.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val app = RuntimeEnvironment.getApplication()
        ActivityStackManager.init(app)
        DatabaseManager.init(app)
        val group = MemoTodoGroup().apply { id = 9L; content = "生活"; color = "#3F51B5"; status = 0; createDate = "2024年03月02日" }
        DatabaseManager.getInstance().insertMemoTodoGroup(group)
        val intent = Intent(app, TodoDayListActivity::class.java)
            .putExtra("group", group).putExtra("date", TodoDateUtil.dateFormat.format(Date()))

        val activity = Robolectric.buildActivity(TodoDayListActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.fab_add).performClick()
        activity.findViewById<EditText>(R.id.et_add_todo).setText("买菜")
        activity.findViewById<View>(R.id.iv_add_todo).performClick()
        // Runs anything still queued on the main looper, such as a posted list update.
        ShadowLooper.idleMainLooper()

        val list = activity.findViewById<RecyclerView>(R.id.rv_todo)
        // A RecyclerView under Robolectric has no children until it is measured and laid out;
        // 1080x1920 leaves room for the rows.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        assertTrue(texts(list).contains("买菜"))
    }

    /**
     * Collects the text of every TextView under v depth-first, so a row's text is found wherever
     * it sits in the item layout; views of other kinds contribute nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
