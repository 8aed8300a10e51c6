/*
 * Runs work off the Android main thread. launchInScope starts a coroutine on the IO dispatcher in
 * a lazily built global scope, which carries a LoggingHandler for uncaught failures.
 * dispatchRunnable uses launchInScope only when called on the main thread; on any other thread it
 * runs the work inline on the caller's thread.
 */
package com.melnerex.apiclient.infrastructure

import android.os.Looper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

internal val loggingHandler: LoggingHandler by lazy {
    LoggingHandler()
}

internal val backgroundScope: CoroutineScope by lazy {
    GlobalScope + CoroutineName("background") + loggingHandler
}

internal val dispatcher: CoroutineDispatcher by lazy {
    Dispatchers.IO
}

internal fun launchInScope(
    scope: CoroutineScope = backgroundScope,
    block: suspend CoroutineScope.() -> Unit,
): Job {
    // Passing the dispatcher in the context overrides any dispatcher the given scope carries, so
    // every launch runs on Dispatchers.IO.
    return scope.launch(block = block, context = dispatcher)
}

// On the main thread the runnable is launched in the background scope, elsewhere it runs directly
internal fun dispatchRunnable(runnable: Runnable) {
    if (!isNotMainThread()) {
        launchInScope {
            runnable.run()
        }
    } else {
        runnable.run()
    }
}

internal fun dispatchBlock(runnable: () -> Unit) {
    dispatchRunnable(Runnable(runnable))
}

internal fun isNotMainThread() =
    Looper.myLooper() != Looper.getMainLooper()

internal fun isMainThread() =
    Looper.myLooper() === Looper.getMainLooper()
