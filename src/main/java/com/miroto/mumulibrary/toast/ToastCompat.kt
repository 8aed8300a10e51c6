package com.miroto.mumulibrary.toast

import android.content.Context
import android.widget.Toast

/**
 * Makes the app's toasts; it is the toast maker the application hands to the toast functions.
 */
object ToastCompat {
    @JvmStatic
    fun makeText(context: Context, text: CharSequence, duration: Int): Toast =
        Toast.makeText(context.applicationContext, text, duration)
}
