/*
 * Timer task that asks the fragment's service for a reply. On each run it sends a Message with
 * what 0 through the service messenger, with replyTo set to the fragment's callback messenger so
 * that answers come back there.
 */
package com.jalvazo.bbwy.fragment.first

import android.os.Message
import android.os.Messenger
import android.os.RemoteException

import java.util.TimerTask

class MessengerTask(private val fragment: WalkStatisticFragment) : TimerTask() {
    override fun run() {
        try {
            val msg = Message.obtain(null, 0)
            msg.replyTo = fragment.callbackMessenger
            val messenger: Messenger = fragment.serviceMessenger!!
            messenger.send(msg)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }
}
