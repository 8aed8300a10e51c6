package com.jalvazo.bbwy

import com.miroto.mumulibrary.extentions.ClickGuard
import com.nineoldandroids.animation.ValueAnimator

/**
 * Robolectric runs every test in one process, where a new app would start clean: a safe click whose reset post was
 * dropped with the last test's looper would block every later click, and a looping animation of an earlier screen
 * would keep idle() busy.
 */
fun resetSandboxState() {
    ClickGuard::class.java.getDeclaredField("clickEnabled").apply { isAccessible = true }.setBoolean(null, true)
    ValueAnimator.clearAllAnimations()
}

/** Runs the main looper, with the background work it waits for, until [check] holds or 10 s have passed. */
fun waitFor(check: () -> Boolean) {
    val deadline = System.currentTimeMillis() + java.util.concurrent.TimeUnit.SECONDS.toMillis(10)
    while (!check() && System.currentTimeMillis() < deadline) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        Thread.sleep(50)
    }
}
