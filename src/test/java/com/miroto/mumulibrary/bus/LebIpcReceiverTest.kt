package com.miroto.mumulibrary.bus

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.Observer
import com.miroto.mumulibrary.bus.ipc.receiver.LebIpcReceiver
import com.miroto.mumulibrary.bus.value.ValueType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An IPC broadcast's key and typed value are re-posted on the local bus; an unknown value type or other action posts nothing. */
@RunWith(RobolectricTestRunner::class)
class LebIpcReceiverTest {

    @Test
    fun ipcValueIsRepostedUnderItsKey() {
        val received = ArrayList<Any>()
        val observer = Observer<Any> { received.add(it) }
        LiveEventBus.get().getEvent("ipc_steps").observeForever(observer)
        idle()
        val receiver = LebIpcReceiver()
        val app = RuntimeEnvironment.getApplication()

        receiver.onReceive(app, ipc("ipc_steps", ValueType.INTEGER.ordinal).putExtra("value", 4200))
        idle()
        receiver.onReceive(app, ipc("ipc_steps", 99).putExtra("value", 1))
        receiver.onReceive(app, Intent("other").putExtra("key", "ipc_steps").putExtra("value_type", 1).putExtra("value", 2))
        idle()

        assertEquals(listOf<Any>(4200), received)
        LiveEventBus.get().getEvent("ipc_steps").removeObserver(observer)
        idle()
    }

    private fun ipc(key: String, type: Int) =
        Intent("intent.action.ACTION_LEB_IPC").putExtra("key", key).putExtra("value_type", type)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
