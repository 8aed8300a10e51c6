package com.jalvazo.liketime.ui.note

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A note written on AddNote2Activity is saved on leaving, listed by DiaryNoteFragment, and its detail shows the text. */
@RunWith(RobolectricTestRunner::class)
class AddNote2ActivityTest {

    @After
    fun resetSchedulers() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun writtenNoteIsListedAndShown() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val app = RuntimeEnvironment.getApplication()
        DatabaseManager.init(app)

        val add = Robolectric.buildActivity(AddNote2Activity::class.java, Intent(app, AddNote2Activity::class.java)).setup().get()
        val editor = add.findViewById<RecyclerView>(R.id.rv_add_note)
        editor.measure(0, 0); editor.layout(0, 0, 1080, 1920)
        editor.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.tv_edit).setText("雨后去河边散步")
        val save = add.findViewById<View>(R.id.ll_top_tool_bar_right_text)
        assertTrue(save.isShown)
        save.performClick()
        assertTrue(add.isFinishing)

        val host = Robolectric.buildActivity(BaseFragmentActivity::class.java).setup().get()
        val container = FrameLayout(host).apply { id = View.generateViewId() }
        host.setContentView(container)
        host.loadRootFragment(container.id, DiaryNoteFragment.create())
        shadowOf(Looper.getMainLooper()).idle()
        val list = host.findViewById<RecyclerView>(R.id.rv_note)
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        val position = (list.adapter as MultiTypeAdapter).items.indexOfFirst { it is Note2 && it.content == "雨后去河边散步" }
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.ll_main_container).performClick()

        val open = shadowOf(app).nextStartedActivity
        assertEquals(Note2DetailActivity::class.java.name, open.component!!.className)
        val detail = Robolectric.buildActivity(Note2DetailActivity::class.java, open).setup().get()
        val page = detail.findViewById<RecyclerView>(R.id.rv_note_detail)
        page.measure(0, 0); page.layout(0, 0, 1080, 1920)
        assertEquals("雨后去河边散步", page.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<EditText>(R.id.tv_edit).text.toString())
    }
}
