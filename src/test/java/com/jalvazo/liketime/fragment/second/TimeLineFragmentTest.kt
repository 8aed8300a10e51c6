/*
 * Seeds two records for 2023-07-19 in reverse order, opens TimeLineFragment for that day in a
 * BaseFragmentActivity, and reads the rendered rows back from its RecyclerView. RxJava's io and
 * main-thread schedulers are swapped for trampoline so loading runs inline on the test thread. The
 * After method resets both plugins so later tests get the real schedulers. A click on a gap row is
 * checked through the extras of the next started activity.
 */
package com.jalvazo.liketime.fragment.second

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvazo.liketime.R
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.Record
import com.jalvazo.liketime.domain.RecordType
import com.jalvazo.liketime.prefs.SettingsStore
import com.jalvazo.liketime.ui.AddRecordActivity
import com.miroto.mumulibrary.base.BaseFragmentActivity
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

/** The timeline of a past day lists its records in order with the unrecorded gaps filled in; tapping a gap opens "add record" for that gap. */
@RunWith(RobolectricTestRunner::class)
class TimeLineFragmentTest {

    @After
    fun resetSchedulers() {
        // Without this reset the trampoline handlers would stay in the process-wide Rx plugin
        // state and leak into other tests.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun pastDayShowsRecordsAndGapsAndAGapOpensAddRecord() {
        // Trampoline runs subscribeOn and observeOn work inline, so the data is already in the
        // adapter once the main looper is idled.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val app = RuntimeEnvironment.getApplication()
        DatabaseManager.init(app)
        val db = DatabaseManager.getInstance()
        val type = RecordType().apply { typeName = "写作"; status = "0" }
        // The returned id is written back onto the type so the records can reference it.
        type.typeId = db.insertRecordType(type)
        record(db, type.typeId, "10:00", "11:00")
        // The 08:00 record is inserted after the 10:00 one, so the expected row order checks
        // sorting by start time rather than by insertion.
        record(db, type.typeId, "08:00", "09:00")
        SettingsStore(app).timeLineType = 1 // list style

        val activity = Robolectric.buildActivity(BaseFragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        activity.loadRootFragment(container.id, TimeLineFragment.newInstance(2023, 7, 19))
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.list_view)
        // A layout 20000 px tall gives every row room to bind, so findViewHolderForAdapterPosition
        // returns a holder for each of the first five positions.
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)

        val rows = (0 until 5).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        // Gaps fill the time from 00:00 to the first start, between records, and from the last end
        // to 24:00. Around the two one-hour records this gives 00:00~08:00, 09:00~10:00 and
        // 11:00~24:00.
        assertEquals(listOf("00:00~08:00", "08:00~09:00", "09:00~10:00", "10:00~11:00", "11:00~24:00"),
            rows.map { it.findViewById<TextView>(R.id.tv_start).text.toString() })
        assertEquals("写作", rows[1].findViewById<TextView>(R.id.tv_type_name).text.toString())
        assertEquals("未记录(点击添加)", rows[2].findViewById<TextView>(R.id.tv_type_name).text.toString())
        rows[2].performClick()
        val add = shadowOf(app).nextStartedActivity
        assertEquals(AddRecordActivity::class.java.name, add.component!!.className)
        // The gap's bounds are the end of the record before it and the start of the record after
        // it: 09:00 and 10:00.
        val gap = add.getSerializableExtra("record") as Record
        assertEquals("09:00" to "10:00", gap.startTime to gap.endTime)
        assertEquals(19, add.getIntExtra("day", 0))
    }

    private fun record(db: DatabaseManager, typeId: Long, start: String, end: String) {
        // Sleeping 2 ms keeps the two inserts in different milliseconds.
        Thread.sleep(2)
        db.insertRecord(Record().apply {
            year = 2023; month = 7; day = 19; this.typeId = typeId; startTime = start; endTime = end
        })
    }
}
