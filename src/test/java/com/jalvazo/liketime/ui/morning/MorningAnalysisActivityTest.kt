/*
 * Signs up a new user, stores early-rise check-ins at chosen day offsets under that user's object
 * id, and reads the figures the analysis screen shows. In signUp, RxJava and RxAndroid are
 * switched to the trampoline scheduler, so loading runs inline and the text views are filled by
 * the time open returns. resetSchedulers puts the hooks back after each test.
 */
package com.jalvazo.liketime.ui.morning

import android.widget.TextView
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.SaveListener
import com.jalvazo.liketime.R
import com.jalvazo.liketime.bean.MemoUserBean
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.ActionRecord
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Early-rise analysis of the last 7 days shows the user's check-in streak, earliest and average rise time; older check-ins stay out of the figures. */
@RunWith(RobolectricTestRunner::class)
class MorningAnalysisActivityTest {

    private lateinit var user: MemoUserBean

    @Before
    fun signUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        DatabaseManager.init(RuntimeEnvironment.getApplication())
        // A random suffix gives each run its own username, so sign-up does not meet a name that is
        // already taken.
        user = MemoUserBean().apply { username = "early" + UUID.randomUUID().toString().take(8); setPassword("rise11") }
        // The callback ignores the outcome; user.objectId is read later, when the check-ins are
        // stored.
        user.signUp(object : SaveListener<MemoUserBean>() {
            override fun done(result: MemoUserBean?, e: BmobException?) {}
        })
    }

    @After
    fun resetSchedulers() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun lastSevenDaysShowStreakEarliestAndAverage() {
        // Offsets 0, -1, -2 and -5 fall inside the last 7 days and -9 does not. Offsets 0 to -2
        // are consecutive and -5 breaks the run, which gives a streak of 3.
        mapOf(0 to "06:10", -1 to "06:30", -2 to "05:50", -5 to "07:00", -9 to "05:00").forEach { (back, time) ->
            checkIn(back, time)
        }

        val activity = open()

        assertEquals("3天", text(activity, R.id.tv_continuity_days))
        // 05:50 on day -2 is the earliest kept time, because the 05:00 of day -9 is outside the
        // week. Below, the average of 382.5 minutes is expected as 06:22, so the half minute is
        // dropped, not rounded up.
        assertEquals("05:50", text(activity, R.id.tv_most_morning))
        // (370 + 390 + 350 + 420) / 4 check-in days
        assertEquals("06:22", text(activity, R.id.tv_avg_morning))
    }

    @Test
    fun emptyWeekHasNoEarliestAndStreakWithoutTodayCountsPastDays() {
        // With no check-ins in the week, the earliest field shows this fixed text.
        assertEquals("无记录", text(open(), R.id.tv_most_morning))

        // There is no check-in for today, yet the expected streak is 3, so the count starts from
        // yesterday when today is empty.
        listOf(-1, -2, -3).forEach { checkIn(it, "06:30") }

        assertEquals("3天", text(open(), R.id.tv_continuity_days))
    }

    private fun checkIn(back: Int, time: String) {
        DatabaseManager.getInstance().insertActionRecord(ActionRecord(null, user.objectId, 1, day(back), time, 0, 5, 20))
    }

    private fun open() = Robolectric.buildActivity(MorningAnalysisActivity::class.java).setup().get()

    private fun text(activity: MorningAnalysisActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun day(offset: Int): String =
        SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, offset) }.time)
}
