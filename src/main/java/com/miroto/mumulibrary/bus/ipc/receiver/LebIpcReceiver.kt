/*
 * Receives broadcasts whose action is intent.action.ACTION_LEB_IPC, rebuilds the carried value
 * with IntentValueReader and posts it on the LiveEventBus channel named by the key extra, typed by
 * the value's runtime class.
 */
package com.miroto.mumulibrary.bus.ipc.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.bus.value.intent.IntentValueException
import com.miroto.mumulibrary.bus.value.intent.IntentValueReader

class LebIpcReceiver: BroadcastReceiver() {

	private val parser: IntentValueReader = IntentValueReader()

	override fun onReceive(context: Context, intent: Intent) {

		if ("intent.action.ACTION_LEB_IPC" == intent.action) {

			val key = intent.getStringExtra("key")

			try {
				val value = parser.read(intent)

				// A missing key or a null value is dropped without posting.
				if (key != null && value != null) {
					// The channel of the value's type, as a post in this process under that type
					@Suppress("UNCHECKED_CAST")
					LiveEventBus.get().getOrCreate(key, (value as Any).javaClass as Class<Any>).post(value)
				}
			} catch (e: IntentValueException) {
				// Read failures are only printed, and the broadcast is otherwise ignored.
				e.printStackTrace()
			}

		}
	}
}
