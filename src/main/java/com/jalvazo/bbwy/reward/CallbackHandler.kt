package com.jalvazo.bbwy.reward

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * Main-thread Handler that passes every message on to its owner.
 */
class CallbackHandler(private val callback: HandlerCallback) : Handler(Looper.getMainLooper()) {

    interface HandlerCallback {
        fun handleMessage(message: Message)
    }

    override fun handleMessage(msg: Message) {
        callback.handleMessage(msg)
    }
}
