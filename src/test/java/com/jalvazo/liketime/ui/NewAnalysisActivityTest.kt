/*
 * Checks the trend screen's 7-day view for one type. Three records are stored: today, 6 days back
 * and 7 days back. The type's row is clicked, and the summary text and line chart must cover only
 * today and the six days before it. Rx work is forced onto the trampoline scheduler so loading
 * finishes inside the click. The plugins are reset after the test so other tests get the normal
 * schedulers.
 */
package com.jalvazo.liketime.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineDataSet
import com.jalvazo.liketime.R
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.Record
import com.jalvazo.liketime.domain.RecordType
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import me.drakeet.multitype.MultiTypeAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Trend analysis over the last 7 days: picking a type charts its 7 daily totals (older records left out) and shows their sum and daily average. */
@RunWith(RobolectricTestRunner::class)
class NewAnalysisActivityTest {

    @After
    fun resetSchedulers() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun pickedTypeShowsItsLastSevenDays() {
        // Trampoline runs each task on the calling thread, so the data is in place when
        // performClick returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        DatabaseManager.init(RuntimeEnvironment.getApplication())
        val db = DatabaseManager.getInstance()
        val type = RecordType().apply { typeName = "画画"; status = "0" }
        type.typeId = db.insertRecordType(type)
        record(db, type.typeId, 0, "13:00", "15:00")
        record(db, type.typeId, -6, "13:00", "14:20")
        // Five hours 7 days back, one day outside the window. Counting it would change both the
        // sum and the first point.
        record(db, type.typeId, -7, "13:00", "18:00")

        val activity = Robolectric.buildActivity(NewAnalysisActivity::class.java).setup().get()
        val types = activity.findViewById<RecyclerView>(R.id.rv_habit_sub_project)
        // A very wide layout so the RecyclerView creates a holder for the type's position; a
        // position that is not laid out has no holder.
        types.measure(0, 0); types.layout(0, 0, 20000, 200)
        val position = (types.adapter as MultiTypeAdapter).items.indexOfFirst { (it as RecordType).typeId == type.typeId }
        types.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.tv_name).performClick()

        // 120 min today plus 80 min six days back is 200 min, or 3 h 20 min. 200 / 7 ≈ 28.6, shown
        // as 28 minutes.
        assertEquals("共3小时20分钟  日均28分钟", activity.findViewById<TextView>(R.id.tv_total).text.toString())
        val points = (activity.findViewById<LineChart>(R.id.linechart).data.dataSets[0] as LineDataSet).entries
        assertEquals(7, points.size)
        // The oldest day comes first: point 0 is six days back (80 min) and point 6 is today (120
        // min).
        assertEquals(80f, points[0].y)
        assertEquals(120f, points[6].y)
    }

    private fun record(db: DatabaseManager, typeId: Long, dayOffset: Int, start: String, end: String) {
        // A short pause between inserts so that each record is inserted in its own millisecond.
        Thread.sleep(2)
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, dayOffset) }
        db.insertRecord(Record().apply {
            // Calendar months start at 0, hence the +1 for the stored month.
            year = day[Calendar.YEAR]; month = day[Calendar.MONTH] + 1; this.day = day[Calendar.DAY_OF_MONTH]
            this.typeId = typeId; startTime = start; endTime = end
        })
    }
}
