/*
 * Plays one 3x3 Schulte round by sending touch events to the SchulteView. The first tap leaves the
 * countdown and deals the board. Cell centres are then computed from the view size, so each number
 * can be tapped by its value. A first tap on 2 counts as one wrong tap while the hint still shows
 * 1, and taps on 1 to 9 then finish the round. The day's stored 3x3 record must show one round,
 * with best and average time equal and at least 30 ms.
 */
package com.jalvazo.liketime.ui.schulte

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import com.jalvazo.liketime.R
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.game.model.GameState
import com.jalvazo.liketime.schulte.view.SchulteView
import com.jalvazo.liketime.util.DateFormatUtil
import com.miroto.mumulibrary.manager.ActivityStackManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.Date

/** A 3x3 round: a wrong first tap shows the number expected, taps 1..9 in order finish it and store the day's time. */
@RunWith(RobolectricTestRunner::class)
class SchulteGridActivityTest {

    @Test
    fun tapsInOrderFinishTheRoundAndStoreItsTime() {
        DatabaseManager.init(RuntimeEnvironment.getApplication())
        ActivityStackManager.init(RuntimeEnvironment.getApplication())
        val intent = Intent(RuntimeEnvironment.getApplication(), SchulteGridActivity::class.java)
            .putExtra("schulteType", "3x3")
        // visible() attaches the window, so the view has its measured width and height before taps
        // are placed.
        val activity = Robolectric.buildActivity(SchulteGridActivity::class.java, intent).setup().visible().get()
        val view: SchulteView = activity.findViewById(R.id.schulteView)
        val game = view.game

        tap(view, view.width / 2f, view.height / 2f) // a tap during the countdown deals the numbers
        assertEquals(GameState.Gaming, game.state)
        // the view's geometry: a square 3x3 board with a gap of 0.15 * 40dp, centred along the longer side
        val gap = (view.resources.displayMetrics.density * 40 + 0.5f) * 0.15f
        // Worked example: on a 1080x1080 view at density 3, the gap is 120.5 * 0.15 ≈ 18.1, and
        // each cell is (1080 - 72.3) / 3 ≈ 335.9.
        val cell = (minOf(view.width, view.height) - gap * 4) / 3
        // left and top centre the board: the side with spare room gets half of it at each edge,
        // and the other side gets 0.
        val left = (view.width - cell * 3 - gap * 4) / 2
        val top = (view.height - cell * 3 - gap * 4) / 2
        // Finds the board index that holds value, row-major, and returns the centre of that cell;
        // index 5 is row 1, column 2.
        fun at(value: Int) = (0 until 9).first { game.board[it / 3][it % 3].value == value }
            .let { floatArrayOf(left + gap + (it % 3) * (cell + gap) + cell / 2, top + gap + (it / 3) * (cell + gap) + cell / 2) }

        tap(view, at(2)[0], at(2)[1])
        assertEquals("1", activity.findViewById<TextView>(R.id.tv_current_num).text.toString())
        for (value in 1..9) {
            // The 30 ms pause before the last tap makes the round take at least 30 ms, which the
            // record check relies on.
            if (value == 9) Thread.sleep(30)
            tap(view, at(value)[0], at(value)[1])
        }

        assertEquals(GameState.Finished, game.state)
        // Only the early tap on 2 counted as wrong.
        assertEquals(1, game.wrongCount)
        val record = DatabaseManager.getInstance().getSchulteGridRecord(DateFormatUtil.formatDate(Date()), "3x3")
        assertEquals(1, record.times)
        assertTrue(record.bestCostTime >= 30)
        // With a single round stored, the best and average times are equal.
        assertEquals(record.bestCostTime, record.avgCostTime)
    }

    /**
     * Sends a single ACTION_DOWN at x, y and idles the main looper; no ACTION_UP follows, so the
     * test relies on the view acting on the down event.
     */
    private fun tap(view: SchulteView, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        val down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, arrayOf(MotionEvent.PointerProperties().apply { id = 0 }),
            arrayOf(MotionEvent.PointerCoords().apply { this.x = x; this.y = y }), 0, 0, 1f, 1f, 1, 0, 0, 0)
        view.dispatchTouchEvent(down)
        ShadowLooper.idleMainLooper()
    }
}
