/*
 * Drives Timer with Page, a LifecycleOwner whose state the test moves by hand, while the timer
 * counts off the test thread. The test thread polls with waitFor and sleeps, so the callback lists
 * are CopyOnWriteArrayLists. By the inline notes, speed 1 means 40 ticks of 25 ms (1000 ms) and
 * speed 0.5 means 20 ticks (500 ms).
 */
package com.miroto.mumulibrary.tool

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A timer stops counting while its page is paused, goes on when it resumes, completes once, and is released with the page;
 *  started again after completing, it counts a whole period. */
@RunWith(RobolectricTestRunner::class)
class TimerTest {

    private class Page : LifecycleOwner {
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun pausedPageHoldsTheCountUntilResumed() {
        val page = Page().apply { registry.currentState = Lifecycle.State.RESUMED }
        val events = CopyOnWriteArrayList<String>()
        val timer = Timer(page.lifecycle, "video")
        idle()
        timer.setSpeed(1f) // 40 ticks of 25 ms
        timer.addCallback(object : ITimer.Listener {
            override fun onCompleted(max: Float, speed: Float, id: String) { events.add("completed") }
            override fun onRelease(progress: Float, max: Float, speed: Float, id: String) { events.add("released $progress") }
        })
        timer.start()
        // Waits until the timer is counting before the page is paused.
        waitFor { timer.isReady() }

        // RESUMED to STARTED is the pause, and isRunning must turn false at once.
        page.registry.currentState = Lifecycle.State.STARTED
        assertFalse(timer.isRunning())
        Thread.sleep(50) // a tick already past its check may still land
        // Read after the settle sleep, the count must then stay the same for half a second, with
        // no completion.
        val held = timer.getElapsed()
        Thread.sleep(500)
        assertEquals(held, timer.getElapsed())
        assertTrue(events.isEmpty())

        page.registry.currentState = Lifecycle.State.RESUMED
        waitFor { events.isNotEmpty() }
        // Resuming continues from the held count, so completion arrives at exactly 1000 ms, the 40
        // ticks of speed 1.
        assertEquals(1000L, timer.getElapsed())
        // Destroying the page releases the timer after its single completion, and onRelease
        // reports progress 40.0.
        page.registry.currentState = Lifecycle.State.DESTROYED
        assertEquals(listOf("completed", "released 40.0"), events)
    }

    @Test
    fun aStartAfterCompletionCountsAWholePeriodAgain() {
        val page = Page().apply { registry.currentState = Lifecycle.State.RESUMED }
        val completedAt = CopyOnWriteArrayList<Long>()
        val timer = Timer(page.lifecycle, "video")
        idle()
        timer.setSpeed(0.5f) // 20 ticks of 25 ms
        timer.addCallback(object : ITimer.Listener {
            override fun onCompleted(max: Float, speed: Float, id: String) { completedAt.add(timer.getElapsed()) }
        })
        timer.start()
        waitFor { completedAt.size == 1 }
        timer.start() // as FloatTimerManager starts a timer that is not running
        waitFor { completedAt.size == 2 }
        // Elapsed keeps growing across the restart: 500 ms at the first completion, then 1000 ms
        // after a second full period of 20 ticks.
        assertEquals(listOf(500L, 1000L), completedAt)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls every 10 ms for up to 5 s, then asserts, so a condition that is never met fails the
     * test instead of hanging it.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertTrue(condition())
    }
}
