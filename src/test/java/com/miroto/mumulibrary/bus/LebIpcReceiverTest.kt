package com.miroto.mumulibrary.bus

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.Observer
import com.miroto.mumulibrary.bus.value.ValueType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A value that another process sends to the bus (intent.action.ACTION_LEB_IPC) reaches the observers of its key
 * for that type, as a post in this process does; an unknown value type posts nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.miroto.mumulibrary.bus"]) // a sandbox of its own: a fresh process whose app start sets up the bus
class LebIpcReceiverTest {

    @Test
    fun ipcValueReachesTheTypedObserversOfItsKey() {
        val app = RuntimeEnvironment.getApplication()
        val received = ArrayList<Boolean>()
        val observer = Observer<Boolean> { received.add(it) }
        LiveEventBus.get().with("ipc_login", Boolean::class.java).observeForever(observer)
        idle()

        app.sendBroadcast(ipc("ipc_login", ValueType.BOOLEAN.ordinal).putExtra("value", true))
        idle()
        app.sendBroadcast(ipc("ipc_login", 99).putExtra("value", false))
        idle()

        assertEquals(listOf(true), received)
        LiveEventBus.get().with("ipc_login", Boolean::class.java).removeObserver(observer)
        idle()
    }

    private fun ipc(key: String, type: Int) =
        Intent("intent.action.ACTION_LEB_IPC").putExtra("key", key).putExtra("value_type", type)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
