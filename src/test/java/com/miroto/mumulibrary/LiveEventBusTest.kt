/*
 * Tests LiveEventBus delivery with Owner, a LifecycleOwner whose state the test sets by hand.
 * Posts reach observers through the main looper, so it is idled after each post and observe. The
 * first test reaches key "login" three ways, get().with, getInstance().with and get<Boolean>(key),
 * and with both Boolean classes, to show that all of them meet on one channel.
 */
package com.miroto.mumulibrary

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.miroto.mumulibrary.bus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveEventBusTest {

    private class Owner : LifecycleOwner {
        /**
         * createUnsafe skips the main-thread check, so the test can set states directly.
         */
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun lateObserverSkipsTheEarlierValueAndPrimitiveAndBoxedTypesShareAChannel() {
        val received = ArrayList<Boolean>()
        // Posted before anyone observes. The observer added later must not receive this true.
        LiveEventBus.get().with("login", Boolean::class.javaObjectType).post(true)
        idle()
        val owner = Owner().apply { registry.currentState = Lifecycle.State.STARTED }
        LiveEventBus.getInstance().with("login", Boolean::class.java).observe(owner) { received.add(it) }
        idle()
        assertEquals(emptyList<Boolean>(), received)
        LiveEventBus.get<Boolean>("login").post(false)
        idle()
        assertEquals(listOf(false), received)
    }

    @Test
    fun destroyedOwnerGetsNothing() {
        val received = ArrayList<String>()
        val owner = Owner().apply { registry.currentState = Lifecycle.State.STARTED }
        LiveEventBus.get().with("tab", String::class.java).observe(owner) { received.add(it) }
        idle()
        // The owner is destroyed before the post, so "news" must reach no one.
        owner.registry.currentState = Lifecycle.State.DESTROYED
        LiveEventBus.get().with("tab", String::class.java).post("news")
        idle()
        assertEquals(emptyList<String>(), received)
    }
}
