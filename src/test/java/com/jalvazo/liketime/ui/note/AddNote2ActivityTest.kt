/*
 * Drives AddNote2Activity end to end: text is typed into the first editor row, the note is saved
 * from the toolbar, and the result is checked in the database, in DiaryNoteFragment's list and on
 * Note2DetailActivity. The editor and the lists are RecyclerViews, so each test measures and lays
 * them out by hand before asking for a view holder, which is null for a row that has not been laid
 * out. Inserting an image goes through two results, the picker's and the crop screen's, and the
 * tests feed both in themselves. Tests that switch RxJava to the trampoline scheduler read results
 * right after a click; the others wait with awaitTrue.
 */
package com.jalvazo.liketime.ui.note

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.actions.getActionButton
import com.jalvazo.liketime.R
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.Note2
import com.jalvazo.liketime.fragment.second.DiaryNoteFragment
import com.miroto.mumulibrary.base.BaseFragmentActivity
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import me.drakeet.multitype.MultiTypeAdapter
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

/** A note written on AddNote2Activity is saved on leaving, listed by DiaryNoteFragment, and its detail shows the text. */
@RunWith(RobolectricTestRunner::class)
class AddNote2ActivityTest {
    @get:Rule val backend = com.jalvazo.bbwy.BackendRule()

    @After
    fun resetSchedulers() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun writtenNoteIsListedAndShown() {
        // With trampoline schedulers, the save started by the click finishes before performClick
        // returns, and the isFinishing check and the fragment's list rely on that.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val app = RuntimeEnvironment.getApplication()
        DatabaseManager.init(app)

        val add = Robolectric.buildActivity(AddNote2Activity::class.java, Intent(app, AddNote2Activity::class.java)).setup().get()
        val editor = add.findViewById<RecyclerView>(R.id.rv_add_note)
        // Without a layout pass there are no attached rows, and the view holder at position 0
        // would be null.
        editor.measure(0, 0); editor.layout(0, 0, 1080, 1920)
        editor.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.tv_edit).setText("雨后去河边散步")
        val save = add.findViewById<View>(R.id.ll_top_tool_bar_right_text)
        // isShown checks the whole parent chain, so the save button must really be on screen.
        assertTrue(save.isShown)
        save.performClick()
        assertTrue(add.isFinishing)

        // A bare host activity carries DiaryNoteFragment, so the list is read as that fragment
        // builds it from the database.
        val host = Robolectric.buildActivity(BaseFragmentActivity::class.java).setup().get()
        val container = FrameLayout(host).apply { id = View.generateViewId() }
        host.setContentView(container)
        host.loadRootFragment(container.id, DiaryNoteFragment.create())
        shadowOf(Looper.getMainLooper()).idle()
        val list = host.findViewById<RecyclerView>(R.id.rv_note)
        // A layout 20000 pixels tall gives every stored item a view holder, wherever the new note
        // lands in the list.
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        // indexOfFirst gives -1 if the note is missing; the view holder lookup then returns null
        // and the test fails at the !!.
        val position = (list.adapter as MultiTypeAdapter).items.indexOfFirst { it is Note2 && it.content == "雨后去河边散步" }
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.ll_main_container).performClick()

        // The detail screen is started through the application, so its intent is read from the
        // application's shadow and used to build that screen.
        val open = shadowOf(app).nextStartedActivity
        assertEquals(Note2DetailActivity::class.java.name, open.component!!.className)
        val detail = Robolectric.buildActivity(Note2DetailActivity::class.java, open).setup().get()
        val page = detail.findViewById<RecyclerView>(R.id.rv_note_detail)
        page.measure(0, 0); page.layout(0, 0, 1080, 1920)
        // Position 1 of the detail list is the text row that holds the note's content.
        assertEquals("雨后去河边散步", page.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<EditText>(R.id.tv_edit).text.toString())
    }

    @Test
    fun diaryEntriesFromTheMemoTabOneWithAnImageAreListedAndEdited() {
        val app = RuntimeEnvironment.getApplication()
        // Granted up front for the image insert in the second entry.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA)
        val page = com.jalvazo.bbwy.openMemoTab().requireView()
        // Index 2 of the memo tab's pager is the page whose fab_add and rv_note are used below.
        page.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager).currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        // Writes a 40 × 30 PNG and creates the parent folders first, so both the picked file and
        // the crop output are real images.
        fun png(file: java.io.File) = file.apply { parentFile!!.mkdirs() }.outputStream()
            .use { android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        // write builds an editor from the given start intent, types the text, inserts an image if
        // asked, saves from the toolbar and waits until the editor finishes.
        fun write(start: Intent, text: String, image: Boolean) {
            val add = Robolectric.buildActivity(AddNote2Activity::class.java, start).setup().get()
            val editor = add.findViewById<RecyclerView>(R.id.rv_add_note)
            editor.measure(0, 0); editor.layout(0, 0, 1080, 1920)
            editor.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.tv_edit).setText(text)
            if (image) {
                add.findViewById<View>(R.id.iv_action_insert_image).performClick()
                // The picker's request is answered with a file Uri. The activity then starts the
                // crop screen, and that request supplies the output Uri.
                val pick = shadowOf(add).nextStartedActivityForResult
                val picked = java.io.File(app.cacheDir, "river.png").also { png(it) }
                shadowOf(add).receiveResult(pick.intent, android.app.Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(picked)))
                // the crop screen writes its result where it was asked to
                val crop = shadowOf(add).nextStartedActivityForResult
                val out = crop.intent.getParcelableExtra<android.net.Uri>(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI)!!
                png(java.io.File(out.path!!))
                shadowOf(add).receiveResult(crop.intent, android.app.Activity.RESULT_OK, Intent().putExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI, out))
            }
            add.findViewById<View>(R.id.ll_top_tool_bar_right).performClick()
            com.jalvazo.bbwy.awaitTrue { add.isFinishing }
        }
        // fab clicks the page's add button and returns the intent it started, which write then
        // uses to build the editor.
        fun fab(): Intent { page.findViewById<View>(R.id.fab_add).performClick(); return shadowOf(app).nextStartedActivity }
        write(fab(), "雨后去河边散步", false)
        write(fab(), "读完一本书", true)
        val list = page.findViewById<RecyclerView>(R.id.rv_note)
        val items = (list.adapter as MultiTypeAdapter).items
        // awaitTrue keeps reading the same items list it was given, so this check passes only if
        // the adapter updates that list in place.
        com.jalvazo.bbwy.awaitTrue { items.count { it is Note2 } == 2 }
        val db = DatabaseManager.getInstance()
        // The image entry's imgUrl must name a file that exists on disk.
        assertTrue(java.io.File(db.daoSession.note2Dao.loadAll().single { it.content == "读完一本书" }.imgUrl).exists())
        // the text-only entry is edited: an entry's items are keyed by the wall-clock millisecond, which the host's fake
        // SystemClock.sleep(1) between them does not move
        val walk = db.daoSession.note2Dao.loadAll().single { it.content == "雨后去河边散步" }

        // Laid out again so that the walk entry's row has a view holder.
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        list.findViewHolderForAdapterPosition(items.indexOfFirst { it is Note2 && it.id == walk.id })!!.itemView.findViewById<View>(R.id.ll_main_container).performClick()
        val detail = Robolectric.buildActivity(Note2DetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        detail.findViewById<View>(R.id.ll_top_tool_bar_right).performClick()
        // The toolbar button opens a popup menu. Its edit item is fired through the shadow's
        // listener, and write then drives the editor it starts with the new text.
        val more = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(more).onMenuItemClickListener.onMenuItemClick(more.menu.findItem(R.id.action_edit))
        write(shadowOf(app).nextStartedActivity, "雨后去河边散步，看见白鹭", false)
        // Clearing the DAO session drops the cached entities, so getNote2 reads the updated row
        // from the database.
        db.daoSession.clear()
        assertEquals("雨后去河边散步，看见白鹭", db.getNote2(walk.id).content)
        com.jalvazo.bbwy.awaitTrue { items.any { it is Note2 && it.content == "雨后去河边散步，看见白鹭" } }
    }

    @Test
    fun aDayPickedThenCancelledInTheDateDialogIsNotSavedAsTheNoteDate() {
        val app = RuntimeEnvironment.getApplication()
        DatabaseManager.init(app)
        val add = Robolectric.buildActivity(AddNote2Activity::class.java, Intent(app, AddNote2Activity::class.java)).setup().get()
        val editor = add.findViewById<RecyclerView>(R.id.rv_add_note)
        editor.measure(0, 0); editor.layout(0, 0, 1080, 1920)
        editor.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.tv_edit).setText("改天再定日子")
        com.jalvazo.bbwy.touch(add.findViewById(R.id.ll_top_tool_bar_right_text2)) // 日期
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.afollestad.materialdialogs.MaterialDialog
        val days = dialog.findViewById<com.haibin.calendarview.CalendarView>(R.id.calendarView)
        // another day of this month is tapped: its cell of the 7-column grid below the weekday row
        val today = java.util.Calendar.getInstance()
        // The tapped day is never today: it is the 15th, or the 16th when today is the 15th.
        val day = if (today.get(java.util.Calendar.DAY_OF_MONTH) == 15) 16 else 15
        // DAY_OF_WEEK of the 1st, minus 1, is that day's column with Sunday first. For example, a
        // month that starts on a Wednesday (4) puts day 15 in cell 3 + 14 = 17.
        val cell = (today.clone() as java.util.Calendar).apply { set(java.util.Calendar.DAY_OF_MONTH, 1) }.get(java.util.Calendar.DAY_OF_WEEK) - 1 + day - 1
        // Cell 17 is column 17 % 7 = 3 and week row 17 / 7 = 2. The view is taken as seven equal
        // rows: +1 skips the weekday row and +0.5 aims at the middle of the cell.
        com.jalvazo.bbwy.touch(days, days.width / 7f * (cell % 7 + 0.5f), days.height / 7f * (cell / 7 + 1.5f))
        dialog.getActionButton(com.afollestad.materialdialogs.WhichButton.NEGATIVE).performClick() // 取消
        add.findViewById<View>(R.id.ll_top_tool_bar_right).performClick()
        com.jalvazo.bbwy.awaitTrue { add.isFinishing }

        val note = DatabaseManager.getInstance().daoSession.note2Dao.loadAll().single { it.content == "改天再定日子" }
        // Cancelling must discard the tapped day, so the stored createDate still starts with
        // today's yyyy-MM-dd.
        assertEquals(java.text.SimpleDateFormat("yyyy-MM-dd").format(today.time), note.createDate.substring(0, 10))
    }

    @Test
    fun anImageInsertedAfterDeletingAnotherFollowsTheFocusedText() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA)
        val add = Robolectric.buildActivity(AddNote2Activity::class.java, Intent(app, AddNote2Activity::class.java)).setup().get()
        val editor = add.findViewById<RecyclerView>(R.id.rv_add_note)
        // row lays the editor out again on each call, because inserts and deletes change which
        // rows exist.
        fun row(position: Int): View {
            editor.measure(0, 0); editor.layout(0, 0, 1080, 1920)
            return editor.findViewHolderForAdapterPosition(position)!!.itemView
        }
        fun insertImage(name: String) {
            add.findViewById<View>(R.id.iv_action_insert_image).performClick()
            val pick = shadowOf(add).nextStartedActivityForResult
            val picked = java.io.File(app.cacheDir, name).apply { parentFile!!.mkdirs() }
            picked.outputStream().use { android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
            shadowOf(add).receiveResult(pick.intent, android.app.Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(picked)))
            // the crop screen writes its result where it was asked to
            val crop = shadowOf(add).nextStartedActivityForResult
            val out = crop.intent.getParcelableExtra<android.net.Uri>(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI)!!
            // Each image has its own file in the cache folder, and copyTo with overwrite set puts
            // that same picture at the crop output.
            picked.copyTo(java.io.File(out.path!!).apply { parentFile!!.mkdirs() }, true)
            shadowOf(add).receiveResult(crop.intent, android.app.Activity.RESULT_OK, Intent().putExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI, out))
        }
        row(0).findViewById<EditText>(R.id.tv_edit).setText("河边")
        insertImage("river.png") // the image goes below 河边, with an empty line under it
        val below = row(2).findViewById<EditText>(R.id.tv_edit)
        below.requestFocus() // as a tap on the line does; the line sits below the bottom of the small test window
        below.setText("白鹭")
        // Row 1 is the first image; its delete control must be visible before it is clicked.
        val delete = row(1).findViewById<View>(R.id.iv_delete)
        assertTrue(delete.isShown)
        delete.performClick()
        insertImage("heron.png") // goes below 白鹭, where the cursor is

        // the editor's rows above its footer, top to bottom
        assertEquals(listOf("河边", "白鹭", "image", ""), (0 until editor.adapter!!.itemCount - 1).map {
            // A text row gives its text and an image row gives the word image. A row with neither
            // maps to null and would fail the comparison.
            row(it).run { findViewById<EditText>(R.id.tv_edit)?.text?.toString() ?: "image".takeIf { findViewById<View>(R.id.iv_image) != null } }
        })
    }
}
