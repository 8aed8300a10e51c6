/*
 * Seeds two dec-days a few days apart, opens the detail screen on the second one's id, and checks
 * that the pager, the matching page fragment and the share flow all point at it. The add helper
 * writes straight through DatabaseManager, so the activity reads the same rows. The pager index is
 * mapped back through db.decDays, so the test expects the activity to page in that list's order.
 * Sharing is checked only from outside, as a chooser intent whose inner intent carries a stream
 * Uri.
 */
package com.jalvazo.liketime.ui.decday

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.jalvazo.liketime.R
import com.jalvazo.liketime.data.converter.DateConverter
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.DecDay
import java.time.Duration
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The dec-day detail opens on the tapped dec-day's page with its days left, and "share" sends a screenshot through the chooser. */
@RunWith(RobolectricTestRunner::class)
class DecDayDetailActivityTest {

    @Test
    fun opensOnTheTappedDecDayAndSharesItsCard() {
        val app = RuntimeEnvironment.getApplication()
        DatabaseManager.init(app)
        val db = DatabaseManager.getInstance()
        add(db, "旅行", 30)
        val birthday = add(db, "生日", 4)
        val intent = Intent(app, DecDayDetailActivity::class.java).putExtra("decdayId", birthday.id)

        val activity = Robolectric.buildActivity(DecDayDetailActivity::class.java, intent).setup().get()
        // Drains queued main-thread work so the pager has moved to the requested page and its
        // fragments exist before they are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        assertEquals(birthday.id, db.decDays[pager.currentItem].id)
        // Several pages can be attached at once, so the page is picked by the dec-day in its
        // arguments, not by position; single fails if none or more than one match.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<DecdayDetailFragment>()
            .single { (it.requireArguments().getSerializable("decday") as DecDay).id == birthday.id }.requireView()
        assertEquals("生日", page.findViewById<TextView>(R.id.tv_title).text.toString())
        // The target date was set 4 days ahead in add, so the day count must read 4.
        assertEquals("4", page.findViewById<TextView>(R.id.tv_day).text.toString())

        activity.findViewById<View>(R.id.iv_share).performClick()
        // Advances the main looper by 300 ms of fake time so that delayed work started by the
        // click runs before the chooser is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertNotNull(share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.iv_share).visibility)
    }

    private fun add(db: DatabaseManager, title: String, daysAhead: Int): DecDay {
        // Without this pause, two inserts in the same millisecond would get the same id.
        Thread.sleep(2) // the id is the insert's millisecond
        val date = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, daysAhead) }
        val decDay = DecDay().apply {
            this.title = title; targetDate = DateConverter.toDateString(date.time); bgColor = "#f4b46f"; orderNum = daysAhead
        }
        db.insertDecDay(decDay)
        return decDay
    }
}
