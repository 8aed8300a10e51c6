/*
 * A Robolectric test that feeds MarqueeView three notices, then one. It checks that flipping
 * starts for several notices and stops for a single notice, which must then be the only child
 * view.
 */
package com.miroto.mumulibrary.view

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The notice marquee (the 我的 page's messages) flips through several notices and holds still on a single one. */
@RunWith(RobolectricTestRunner::class)
class MarqueeViewTest {
    @Test
    fun aSingleNoticeAfterSeveralStopsFlipping() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Built in code with no attributes and set as the content view, so it is attached to a
        // window.
        val marquee = MarqueeView(activity, null)
        activity.setContentView(marquee)
        marquee.showNotices(listOf("first", "second", "third"))
        // Idling runs the queued main-looper work before isFlipping is checked, here and after the
        // single notice.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(marquee.isFlipping)

        marquee.showNotices(listOf("only"))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(marquee.isFlipping)
        // Only the single new notice remains, and the three earlier child views are gone.
        assertEquals(1, marquee.childCount)
    }
}
