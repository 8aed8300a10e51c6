package com.jalvazo.liketime.fragment.first

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvazo.liketime.R
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.Record
import com.jalvazo.liketime.domain.RecordType
import com.jalvazo.liketime.domain.TodoTarget
import com.jalvazo.liketime.ui.target.AddTodoTargetActivity
import com.jalvazo.liketime.ui.target.TodoTargetDetailActivity
import com.miroto.utillibrary.widget.TopToolBar
import com.miroto.mumulibrary.base.BaseFragmentActivity
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import me.drakeet.multitype.MultiTypeAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The target tab lists a weekly target with this week's recorded time (last week's left out) and its progress, and a tap opens its detail;
 *  a target whose type was deleted is listed as such and its detail closes. */
@RunWith(RobolectricTestRunner::class)
class TodoTargetFragmentTest {

    @After
    fun resetSchedulers() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /** Opens the 目标 list and gives the row of the target on record type [typeId]. */
    private fun targetRow(typeId: Long): View {
        val activity = Robolectric.buildActivity(BaseFragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        activity.loadRootFragment(container.id, TodoTargetFragment())
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Measuring with 0 specs and laying out on a 20000-pixel-tall area binds every row, so the
        // holder for the wanted position exists.
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        // The adapter may hold other kinds of items, so the target is found by its record type. If
        // none matches, the position is -1 and the !! below throws.
        val position = (list.adapter as MultiTypeAdapter).items.indexOfFirst { it is TodoTarget && it.timeId == typeId }
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        return row
    }

    @Test
    fun weeklyTargetShowsThisWeeksProgress() {
        // Inline schedulers make the fragment's database load finish before targetRow reads the
        // list.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val app = RuntimeEnvironment.getApplication()
        DatabaseManager.init(app)
        val db = DatabaseManager.getInstance()
        val type = RecordType().apply { typeName = "跑步"; status = "0" }
        type.typeId = db.insertRecordType(type)
        // Today's 60 minutes count. The 120 minutes seven days ago always fall in the previous
        // week, whatever weekday today is, so they are left out.
        record(db, type.typeId, 0, "07:00", "08:00")
        record(db, type.typeId, -7, "07:00", "09:00")
        db.insertTodoTarget(TodoTarget().apply {
            // The 120 minutes are shown as 2小时 below, and 60 recorded out of 120 gives the 50%.
            timeId = type.typeId; subTimeId = -1; targetType = 2; targetTotalTime = 120
            targetStartDate = "2024-01-01"; targetEndDate = "2024-02-01"
        })

        val row = targetRow(type.typeId)

        assertEquals("跑步", row.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("每周≥2小时", row.findViewById<TextView>(R.id.tv_value).text.toString())
        assertEquals("本周1小时", row.findViewById<TextView>(R.id.tv_accumulate).text.toString())
        assertEquals("50%", row.findViewById<TextView>(R.id.tv_percent).text.toString())
        // The click starts the detail screen, and the start is read back from the application's
        // shadow.
        row.performClick()
        assertEquals(TodoTargetDetailActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun targetOfADeletedTypeOpensNoDetail() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val app = RuntimeEnvironment.getApplication()
        DatabaseManager.init(app)
        val db = DatabaseManager.getInstance()
        val type = RecordType().apply { typeName = "游泳"; status = "0" }
        type.typeId = db.insertRecordType(type)
        db.insertTodoTarget(TodoTarget().apply {
            timeId = type.typeId; subTimeId = -1; targetType = 1; targetTotalTime = 60
            targetStartDate = "2024-01-01"; targetEndDate = "2024-02-01"
        })
        // After both deletions, the target still holds the type id, which no longer exists.
        db.deleteRecordsByType(type.typeId) // as the type's detail screen deletes it
        db.deleteRecordType(type.typeId)

        val row = targetRow(type.typeId)
        assertEquals("该类型已被删除", row.findViewById<TextView>(R.id.tv_title).text.toString())
        row.performClick()

        // The detail screen is built from the very intent the click produced, so it starts with
        // whatever the row put into that intent.
        val detail = Robolectric.buildActivity(TodoTargetDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertTrue(detail.isFinishing) // nothing to show: the detail closes instead of crashing
    }

    @Test
    fun plusOpensAddTargetWhoseShownSaveButtonSaves() {
        val app = RuntimeEnvironment.getApplication()
        DatabaseManager.init(app)
        val db = DatabaseManager.getInstance()
        val type = RecordType().apply { typeName = "阅读"; status = "0" }
        type.typeId = db.insertRecordType(type)
        val activity = Robolectric.buildActivity(BaseFragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        activity.loadRootFragment(container.id, TodoTargetFragment())
        shadowOf(Looper.getMainLooper()).idle()
        // The plus button starts AddTodoTargetActivity, which is built from that intent below.
        activity.findViewById<View>(R.id.iv_add).performClick()

        val add = Robolectric.buildActivity(AddTodoTargetActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val bar = add.findViewById<TopToolBar>(R.id.top_tool_bar)
        // Both ends of the toolbar must be visible, not just present, before save is clicked.
        assertTrue(bar.leftButton.isShown && bar.rightTextContainer.isShown)
        assertEquals("保存", bar.rightText.text.toString())
        val before = db.activeTodoTargets.size
        // Saving adds exactly one active target and closes the screen.
        bar.rightTextContainer.performClick()
        assertEquals(before + 1, db.activeTodoTargets.size)
        assertTrue(add.isFinishing)
    }

    private fun record(db: DatabaseManager, typeId: Long, dayOffset: Int, start: String, end: String) {
        // Keeps the insert times, which serve as ids, apart between records.
        Thread.sleep(2)
        // dayOffset shifts today's date, so -7 gives the same weekday one week back. Calendar
        // months start at 0, hence the +1.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, dayOffset) }
        db.insertRecord(Record().apply {
            year = day[Calendar.YEAR]; month = day[Calendar.MONTH] + 1; this.day = day[Calendar.DAY_OF_MONTH]
            this.typeId = typeId; startTime = start; endTime = end
        })
    }
}
