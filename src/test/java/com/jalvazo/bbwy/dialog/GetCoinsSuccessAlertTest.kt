/*
 * Shows GetCoinsSuccessAlert on a bare FragmentActivity and moves the main looper's clock forward
 * to check that the close button counts down from 3 s to an empty label. The LiveEventBus observer
 * is registered before the alert opens, so the value posted when close is tapped is recorded.
 */
package com.jalvazo.bbwy.dialog

import org.junit.Before
import com.jalvazo.bbwy.resetSandboxState
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.jalvazo.bbwy.R
import com.miroto.mumulibrary.bus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The wheel's coin alert counts its close button down from 3 s; closing it asks for a coin refresh. */
@RunWith(RobolectricTestRunner::class)
class GetCoinsSuccessAlertTest {
    @Before
    fun startClean() = resetSandboxState()

    @Test
    fun closeButtonCountsDownThenClosingPostsCoinRefresh() {
        // setup() takes the activity to resumed, so the alert has a window to attach to.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Nullable so that "never posted" (null) fails the final check as well as false.
        var refreshed: Boolean? = null
        LiveEventBus.get().with("coin_refresh", Boolean::class.javaObjectType).observeForever { refreshed = it }
        // The 30 passed here is the amount the coins text shows below.
        val alert = GetCoinsSuccessAlert(activity, 1, 0, 2, 30, 1230, "0.12元", false, "")
        alert.show()
        shadowOf(Looper.getMainLooper()).idle()
        val close = alert.findViewById<TextView>(R.id.closeButton)
        assertEquals("3秒", close.text.toString())
        assertEquals("30", alert.findViewById<TextView>(R.id.coinsTextView).text.toString())
        // Runs every callback due within three seconds of simulated time, which takes the
        // countdown to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("", close.text.toString())
        close.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(alert.isShowing)
        // Checks true rather than non-null: the close both dismissed the alert and posted a
        // refresh.
        assertEquals(true, refreshed)
    }
}
