package com.jalvazo.liketime.ui

import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.jalvazo.liketime.R
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.view.WheelView
import com.miroto.mumulibrary.manager.ActivityStackManager
import org.junit.Assert.assertEquals
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** The timer's start time may not lie in the future: a later pick is refused, an earlier one is taken. */
@RunWith(RobolectricTestRunner::class)
class SetTimerActivityTest {

    @Test
    fun startTimeLaterThanNowIsRefused() {
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        assumeTrue(hour in 1..22) // one hour either side must stay on the same day
        ActivityStackManager.init(RuntimeEnvironment.getApplication())
        DatabaseManager.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(SetTimerActivity::class.java).setup().get()
        val startText = activity.findViewById<TextView>(R.id.tv_start_time)

        val before = startText.text.toString()
        pickHour(activity, hour + 1)
        assertEquals(before, startText.text.toString())

        pickHour(activity, hour - 1)
        assertEquals(String.format("%02d:", hour - 1), startText.text.toString().substring(0, 3))
    }

    private fun pickHour(activity: SetTimerActivity, hour: Int) {
        activity.findViewById<android.view.View>(R.id.ll_start_time).performClick()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.findViewById<WheelView>(R.id.hour).currentItem = hour
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
    }
}
