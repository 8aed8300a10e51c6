package com.melnerex.apiclient.infrastructure

import android.util.Log
import androidx.annotation.Keep
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Installed as the CoroutineExceptionHandler element of a context, so uncaught coroutine failures
 * there reach handleException.
 */
@Keep
class LoggingHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(
    key = CoroutineExceptionHandler,
) {

    // Clears the thread's handler once it has been hit
    private object ResetUncaughtExceptionHandler : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(t: Thread, e: Throwable) {
            t.uncaughtExceptionHandler = null
        }
    }

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        // Cancellation is a normal end for a coroutine, so it gets only the stack trace, not an
        // error log.
        if (exception !is CancellationException) {
            Log.e("LoggingHandler", exception.message, exception)
        }

        Thread.currentThread().let {
            if (!isMainThread()) {
                val uncaughtExceptionHandler = it.uncaughtExceptionHandler
                // Swallow this exception if it reaches the thread and put the previous handler back
                it.uncaughtExceptionHandler = uncaughtExceptionHandler?.let {
                    // The replacement restores the earlier handler and hands it any other
                    // exception, so it swallows only this one.
                    Thread.UncaughtExceptionHandler { t: Thread, e: Throwable ->
                        t.uncaughtExceptionHandler = it
                        if (e !== exception) it.uncaughtException(t, e)
                    }
                } ?: ResetUncaughtExceptionHandler
            }
        }
    }
}
