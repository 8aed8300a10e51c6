/*
 * Drives CheckInManager.tryAutoCheckIn for a freshly signed-up user, with the default time zone
 * shifted so the local clock reads a chosen hour. The first test seeds earlier check-ins and a
 * stored day start of yesterday, calls check-in twice, and expects exactly one new record with
 * rewards based on the run of days. The second test runs at 11:00 and expects no record, with the
 * stored day start left at yesterday. The After method restores the zone captured when the test
 * instance was built, because TimeZone.setDefault is process-wide.
 */
package com.jalvazo.liketime.prefs

import cn.bmob.v3.BmobUser
import cn.bmob.v3.listener.SaveListener
import cn.bmob.v3.exception.BmobException
import com.jalvazo.liketime.bean.MemoUserBean
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.ActionRecord
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Early-rise check-in: inside 04:00–10:00 the first try of the day records a check-in whose reward grows with the run of consecutive days, and says so in a toast; after 10:00 nothing is recorded. */
@RunWith(RobolectricTestRunner::class)
class CheckInManagerTest {

    /**
     * Captured when the instance is constructed, before the test body changes the default.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    @Test
    fun autoCheckInInsideTheWindowCountsTheConsecutiveRun() {
        localTime(7)
        val user = login()
        val db = DatabaseManager.getInstance()
        // yesterday and the day before form a run with today; five days ago is past a gap
        for (back in listOf(1, 2, 5)) db.insertActionRecord(ActionRecord(null, user.objectId, 1, day(-back), "06:30", 0, 5, 20))
        // The stored day start is yesterday, as it would be before today's first try.
        SettingsStore(RuntimeEnvironment.getApplication()).setTodayStartDate(day(-1))

        CheckInManager.tryAutoCheckIn(RuntimeEnvironment.getApplication())
        // The second call on the same day must add nothing: four records means the three seeded
        // plus exactly one new one.
        CheckInManager.tryAutoCheckIn(RuntimeEnvironment.getApplication())

        val records = db.getActionRecords(user.objectId, 1)
        assertEquals(4, records.size)
        assertEquals(day(0), records[0].actionDate)
        // three days in a row: growth 5 + 2 * 3, nuts 20 + 2 * 5
        assertEquals(11, records[0].growthValue)
        assertEquals(30, records[0].nut)
        // A new user's nut count equals this one check-in's 30, so the repeated call did not add
        // to it.
        assertEquals(30, user.nuts)
        assertEquals("早起打卡  成长值+11  坚果+30", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun autoCheckInAfterTenRecordsNothing() {
        localTime(11)
        val user = login()
        SettingsStore(RuntimeEnvironment.getApplication()).setTodayStartDate(day(-1))

        CheckInManager.tryAutoCheckIn(RuntimeEnvironment.getApplication())

        assertTrue(DatabaseManager.getInstance().getActionRecords(user.objectId, 1).isEmpty())
        // At 11:00 the stored day start is left untouched.
        assertEquals(day(-1), SettingsStore(RuntimeEnvironment.getApplication()).getTodayStartDate())
    }

    /** Sets the default zone so that the local clock reads hour:00 now. */
    private fun localTime(hour: Int) {
        // The offset is the target minutes of day minus the current UTC minutes of day, in
        // milliseconds. For example, hour 7 at 15:20 UTC gives (420 − 920) × 60000 = −30,000,000
        // ms, that is −8h20m, and the local time becomes 07:00. The two folds add or remove a day
        // to keep the offset in [−12h, 12h). For hour 7 at 20:00 UTC, −13h becomes +11h, which
        // reads 07:00 on the next local day.
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        var offset = (hour * 60 - utc.get(Calendar.HOUR_OF_DAY) * 60 - utc.get(Calendar.MINUTE)) * 60_000
        if (offset >= 12 * 3_600_000) offset -= 24 * 3_600_000
        if (offset < -12 * 3_600_000) offset += 24 * 3_600_000
        // Calendar.getInstance and SimpleDateFormat in day() read this default, so the test's
        // dates follow the shifted clock.
        TimeZone.setDefault(SimpleTimeZone(offset, "check-in"))
    }

    private fun login(): MemoUserBean {
        DatabaseManager.init(RuntimeEnvironment.getApplication())
        val user = MemoUserBean().apply {
            // A random 8-character suffix gives each run its own username.
            username = "riser" + UUID.randomUUID().toString().take(8)
            setPassword("early1")
        }
        user.signUp(object : SaveListener<MemoUserBean>() {
            override fun done(result: MemoUserBean?, e: BmobException?) {}
        })
        // The sign-up listener does nothing; the test checks the login state right after signUp
        // returns instead.
        assertTrue(BmobUser.isLogin())
        return user
    }

    private fun day(offset: Int): String {
        val c = Calendar.getInstance()
        c.add(Calendar.DAY_OF_MONTH, offset)
        // Formats the date as yyyy-MM-dd in the shifted default zone; offset −1 gives yesterday's
        // local date.
        return SimpleDateFormat("yyyy-MM-dd").format(c.time)
    }
}
