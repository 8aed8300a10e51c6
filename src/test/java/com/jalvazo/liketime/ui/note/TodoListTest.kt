package com.jalvazo.liketime.ui.note

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.jalvazo.liketime.R
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.MemoTodoGroup
import com.miroto.mumulibrary.manager.ActivityStackManager
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import com.afollestad.materialdialogs.actions.getActionButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar

/**
 * A todo typed into a list is saved in that list for today and shows when the list is opened again; its repeat label
 * follows the rule chosen. A left drag on a list's row shows its menu, which a tap on another row only closes, and whose
 * 删除 asks to delete the list.
 */
@RunWith(RobolectricTestRunner::class)
class TodoListTest {
    /**
     * JUnit applies BackendRule around every test in this class.
     */
    @get:Rule val backend = com.jalvazo.bbwy.BackendRule()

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
        // A second activity built from the same intent loads the list again rather than reusing
        // the first screen's rows.
        val again = Robolectric.buildActivity(TodoListActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val list = again.findViewById<RecyclerView>(R.id.rv_todo)
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        assertEquals(1, list.adapter!!.itemCount - 1)
    }

    @Test
    fun repeatLabelFollowsTheRuleChosen() {
        val app = RuntimeEnvironment.getApplication()
        ActivityStackManager.init(app)
        DatabaseManager.init(app)
        val group = MemoTodoGroup().apply { id = 8L; content = "生活"; color = "#3F51B5"; status = 0; createDate = "2024年03月02日" }
        DatabaseManager.getInstance().insertMemoTodoGroup(group)
        val activity = Robolectric.buildActivity(TodoListActivity::class.java, Intent(app, TodoListActivity::class.java).putExtra("group", group)).setup().get()
        activity.findViewById<View>(R.id.fab_add).performClick()
        val label = activity.findViewById<android.widget.TextView>(R.id.tv_repeat)
        // Each pair is the dialog button to press and the label expected afterwards: NEUTRAL gives
        // 无重复 and POSITIVE gives 重复.
        for ((button, shown) in listOf(com.afollestad.materialdialogs.WhichButton.NEUTRAL to "无重复", com.afollestad.materialdialogs.WhichButton.POSITIVE to "重复")) {
            // The dialog is opened again from the repeat row on each pass.
            activity.findViewById<View>(R.id.ll_repeat).performClick()
            // 不重复, then 完成 on the rule the dialog opens on (每天)
            (org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.afollestad.materialdialogs.MaterialDialog).getActionButton(button).performClick()
            assertEquals(shown, label.text.toString())
        }
    }

    @Test
    fun todosInAListMadeOnTheMemoTabAreTickedAndShownForToday() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
        val home = com.jalvazo.bbwy.openMemoTab()
        // the todo page drops a load asked for while another runs, so its loads and the list's run in step from here
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        home.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager).currentItem = 1
        ShadowLooper.idleMainLooper()
        val page = home.childFragmentManager.fragments.filterIsInstance<com.jalvazo.liketime.fragment.second.TodoMainFragment>().single().requireView()
        // Climbs from the TextView showing text until a view passes has, returning the row or
        // control that wraps the label; it throws if the text is absent or no ancestor passes.
        fun rowOf(root: View, text: String, has: (View) -> Boolean): View {
            var v: View? = find(root, text)
            while (v != null && !has(v)) v = v.parent as? View
            return v!!
        }
        // The clickable ancestor of 创建清单 is tapped, and the latest dialog is then read as the
        // group-name dialog.
        rowOf(page, "创建清单") { it.hasOnClickListeners() }.performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.afollestad.materialdialogs.MaterialDialog
        dialog.findViewById<EditText>(R.id.et_add_group).setText("工作")
        dialog.getActionButton(com.afollestad.materialdialogs.WhichButton.POSITIVE).performClick()
        // Waits until the new group's name shows on the page before its row is tapped.
        com.jalvazo.bbwy.awaitTrue { find(page, "工作") != null }
        rowOf(page, "工作") { it.hasOnClickListeners() }.performClick()

        // Robolectric only records the intent a click starts, so the list screen is built here
        // from that recorded intent.
        val controller = Robolectric.buildActivity(TodoListActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val activity = controller.get()
        for (todo in listOf("写周报", "买菜")) {
            activity.findViewById<View>(R.id.fab_add).performClick()
            activity.findViewById<EditText>(R.id.et_add_todo).setText(todo)
            activity.findViewById<View>(R.id.iv_add_todo).performClick()
            ShadowLooper.idleMainLooper()
        }
        val list = activity.findViewById<RecyclerView>(R.id.rv_todo)
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        // Ticks 写周报 by climbing to the ancestor that holds a cb_complete box and clicking that
        // box.
        rowOf(list, "写周报") { it.findViewById<View>(R.id.cb_complete) != null }.findViewById<View>(R.id.cb_complete).performClick()
        ShadowLooper.idleMainLooper()
        val db = DatabaseManager.getInstance()
        assertEquals(listOf("写周报"), db.daoSession.memoTodoRecord2Dao.loadAll().map { it.content })
        controller.pause().stop().destroy()
        // the todo page counts today's two todos once the list closes
        val rows = page.findViewById<RecyclerView>(R.id.rv_todo_record)
        rows.measure(1080, 1920)
        rows.layout(0, 0, 1080, 1920)
        // texts reads depth-first, so the first two strings are the first row's label and its
        // count.
        assertEquals(listOf("今天", "2"), texts(rows).take(2))

        rowOf(page, "今天") { it.hasOnClickListeners() }.performClick()
        val day = Robolectric.buildActivity(TodoDayListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val dayList = day.findViewById<RecyclerView>(R.id.rv_todo)
        // Polls until 买菜 appears, because the day list's rows may arrive after setup returns.
        com.jalvazo.bbwy.waitFor { find(dayList, "买菜") != null }
        dayList.measure(1080, 1920)
        dayList.layout(0, 0, 1080, 1920)
        assertEquals(listOf("买菜", "写周报"), texts(dayList).filter { it.isNotEmpty() && it != "工作" })
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aLeftDragOnAListRowShowsItsMenuWhichATapElsewhereClosesAndWhoseDeleteAsks() {
        val home = com.jalvazo.bbwy.openMemoTab()
        // Two groups with ids 20 and 21 are inserted straight through the dao.
        for ((i, name) in listOf("工作", "生活").withIndex()) DatabaseManager.getInstance().daoSession.memoTodoGroupDao.insert(MemoTodoGroup().apply { id = 20L + i; content = name; color = "#3F51B5"; status = 0; createDate = "2024年03月01日" })
        home.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager).setCurrentItem(1, false)
        val page = home.childFragmentManager.fragments.filterIsInstance<com.jalvazo.liketime.fragment.second.TodoMainFragment>().single()
        // refresh(true) reloads the page so the directly inserted groups show; awaitTrue then
        // waits for the second one.
        page.refresh(true)
        com.jalvazo.bbwy.awaitTrue { find(page.requireView(), "生活") != null }
        // Follows each name's parent chain up to its SwipeItemLayout: row is the 工作 row and other
        // is the 生活 row.
        val (row, other) = listOf("工作", "生活").map { name -> generateSequence(find(page.requireView(), name)) { it.parent as? View }.first { it is com.jalvazo.liketime.view.SwipeItemLayout } }
        fun openMenu() {
            val at = IntArray(2).also { row.getLocationInWindow(it) }
            // Drags leftward by 70% of the row's width from 90% across it at mid-height, in window
            // coordinates. For example, a row at x 0 that is 720 px wide is dragged from x 648 to
            // x 144.
            com.jalvazo.bbwy.drag(row.rootView, at[0] + row.width * 0.9f, at[1] + row.height / 2f, -row.width * 0.7f, 0f)
            ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS) // the menu settles open
        }
        openMenu()
        com.jalvazo.bbwy.touch(other) // closes the menu only: no row is lifted for dragging after a long press's time
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        // scrollX 0 means row's menu has closed again, and both rows keep full alpha.
        assertEquals(listOf(0, 1f, 1f), listOf(row.scrollX, row.alpha, other.alpha))
        // The first touch on other starts no activity; only the second touch opens that list.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        com.jalvazo.bbwy.touch(other)
        assertEquals(TodoListActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)

        openMenu()
        com.jalvazo.bbwy.touch(row.findViewById(R.id.btn_delete)) // off the window unless the menu shows
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.afollestad.materialdialogs.MaterialDialog
        // The delete prompt must be on screen, not just present among the dialog's views.
        assertEquals(true, find(dialog.window!!.decorView, "确定要删除该清单？")?.isShown)
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly; returns null when
     * none matches.
     */
    private fun find(v: View, text: String): View? = when {
        v is android.widget.TextView && v.text.toString() == text -> v
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /**
     * All TextView texts under v in depth-first order; the take(2) and row-order checks rely on
     * that order.
     */
    private fun texts(v: View): List<String> = when (v) {
        is android.widget.TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
