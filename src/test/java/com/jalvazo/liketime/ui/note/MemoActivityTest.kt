/*
 * Saves memos by sending KEYCODE_BACK to MemoActivity and checks the stored rows through the DAO
 * session. The first test saves a new memo, then reopens it by id, where a started service with
 * the update action must carry that id. The second test works from the memo tab. It writes two
 * memos, one with a drawing from DrawActivity, then searches the list and deletes one through the
 * long-press menu and a confirm dialog.
 */
package com.jalvazo.liketime.ui.note

import android.content.Intent
import android.view.KeyEvent
import android.widget.EditText
import com.jalvazo.liketime.R
import com.jalvazo.liketime.database.DatabaseManager
import com.miroto.mumulibrary.manager.ActivityStackManager
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import com.afollestad.materialdialogs.actions.getActionButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A memo typed and left with back is stored; editing it again asks the widget service to redraw that memo. */
@RunWith(RobolectricTestRunner::class)
class MemoActivityTest {
    @get:Rule val backend = com.jalvazo.bbwy.BackendRule()

    @After
    fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun backSavesTheMemoAndEditRefreshesItsWidget() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val app = RuntimeEnvironment.getApplication()
        ActivityStackManager.init(app)
        DatabaseManager.init(app)

        val first = Robolectric.buildActivity(MemoActivity::class.java).setup().get()
        first.findViewById<EditText>(R.id.content).setText("buy milk")
        // The memo is saved on the back key, so the key event goes straight to onKeyDown.
        first.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(first.isFinishing)
        val memo = DatabaseManager.getInstance().daoSession.memoDao.loadAll().single()
        // The stored content can hold more than the typed text, so only containment is checked.
        assertTrue(memo.mContent.contains("buy milk"))

        // Passing the memo id under memo makes the activity edit that row, which getMemo checks
        // below by the same id.
        val second = Robolectric.buildActivity(MemoActivity::class.java,
            Intent(app, MemoActivity::class.java).putExtra("memo", memo.id!!)).setup().get()
        second.findViewById<EditText>(R.id.content).setText("buy oat milk")
        second.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        var started = shadowOf(app).nextStartedService
        // Other services can be started first, so they are skipped until one carries the update
        // action. If none does, started ends up null and the !! fails.
        while (started != null && started.action != "com.linsen.memo.ACTION_UPDATE") started = shadowOf(app).nextStartedService
        assertEquals(memo.id!!, started!!.getLongExtra("memoId", -1))
        // Clearing the session makes getMemo read the row again instead of returning the entity
        // cached from the first load.
        DatabaseManager.getInstance().daoSession.clear()
        assertTrue(DatabaseManager.getInstance().getMemo(memo.id).mContent.contains("buy oat milk"))
    }

    @Test
    fun memosFromTheMemoTabOneWithADrawingAreSearchedAndDeleted() {
        val app = RuntimeEnvironment.getApplication()
        val page = com.jalvazo.bbwy.openMemoTab().requireView()
        fun write(text: String, draw: Boolean) {
            page.findViewById<android.view.View>(R.id.fab_add).performClick()
            // The memo screen is built from the intent the fab started, so the memo is created the
            // way the tab creates it.
            val memo = Robolectric.buildActivity(MemoActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            memo.findViewById<EditText>(R.id.content).setText(text)
            if (draw) {
                memo.findViewById<android.view.View>(R.id.iv_action_draw).performClick()
                // The draw button starts DrawActivity for a result, and that activity is built
                // from the same request intent.
                val request = shadowOf(memo).nextStartedActivityForResult
                val board = Robolectric.buildActivity(DrawActivity::class.java, request.intent).setup().get()
                val canvas = board.findViewById<android.view.View>(R.id.free_draw_view).apply { layout(0, 0, 800, 800) }
                // Actions 0, 2 and 1 are MotionEvent DOWN, MOVE and UP. Together they draw one
                // diagonal stroke from 10 to 300 on the 800 × 800 canvas.
                for ((action, at) in listOf(0 to 10f, 2 to 200f, 1 to 300f)) canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, at, at, 0))
                board.findViewById<android.view.View>(R.id.btn_complete).performClick()
                com.jalvazo.bbwy.awaitTrue { board.isFinishing }
                // The board's result code and data are handed to the memo the way the system would
                // deliver them.
                shadowOf(memo).receiveResult(request.intent, shadowOf(board).resultCode, shadowOf(board).resultIntent)
            }
            memo.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            com.jalvazo.bbwy.awaitTrue { memo.isFinishing }
        }
        write("buy milk", false)
        write("garden plan", true)
        val list = page.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_memos)
        com.jalvazo.bbwy.awaitTrue { list.adapter!!.itemCount == 2 }
        val db = DatabaseManager.getInstance()
        // Items per memo, in loadAll order: the plain memo has none and the drawn one has one.
        assertEquals(listOf(0, 1), db.daoSession.memoDao.loadAll().map { db.getMemoItems(it.id!!).size })

        val search = page.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_search)
        search.expandActionView()
        (search.actionView as androidx.appcompat.widget.SearchView).setQuery("milk", false)
        // Only buy milk matches the query milk, so one row is left.
        com.jalvazo.bbwy.awaitTrue { list.adapter!!.itemCount == 1 }
        search.collapseActionView()
        // Closing the search brings both rows back.
        com.jalvazo.bbwy.awaitTrue { list.adapter!!.itemCount == 2 }

        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // A long press on the first row's hover view opens a selection menu, and idling lets that
        // menu attach.
        list.getChildAt(0).findViewById<android.view.View>(R.id.hover).performLongClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // menus walks the whole view tree and collects the menu of each ActionMenuView, so the
        // delete item is found whichever bar shows it.
        fun menus(v: android.view.View): List<android.view.Menu> = when (v) {
            is androidx.appcompat.widget.ActionMenuView -> listOf(v.menu)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { menus(v.getChildAt(it)) }
            else -> emptyList()
        }
        menus(page.rootView).first { it.findItem(R.id.delete) != null }.performIdentifierAction(R.id.delete, 0)
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.afollestad.materialdialogs.MaterialDialog)
            .getActionButton(com.afollestad.materialdialogs.WhichButton.POSITIVE).performClick()
        // After the confirm, one row and one stored memo are left.
        com.jalvazo.bbwy.awaitTrue { list.adapter!!.itemCount == 1 }
        assertEquals(1L, db.daoSession.memoDao.count())
    }
}
