/*
 * Shares one background scope and the IO and main dispatchers, and provides helpers that launch
 * work on them or switch to them, with an object that gives Java static access to several.
 * Launches default to backgroundScope, whose context is GlobalScope plus a name and the lazily
 * built loggingHandler, so its coroutines are tied to no lifecycle.
 */
package com.miroto.mumulibrary.extentions

import android.os.Looper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext

val loggingHandler: LoggingHandler by lazy {
    LoggingHandler()
}

val backgroundScope: CoroutineScope by lazy {
    // GlobalScope adds no Job, so each launch from this scope has no parent and is never cancelled
    // together with the others.
    GlobalScope + CoroutineName("background") + loggingHandler
}

val ioDispatcher by lazy {
    Dispatchers.IO
}

fun isOffMainThread(): Boolean {
    // A thread with no looper gets null here and so counts as off the main thread.
    return Looper.myLooper() != Looper.getMainLooper()
}

fun launchOnIoDispatcher(
    scope: CoroutineScope = backgroundScope,
    block: suspend CoroutineScope.() -> Unit
): Job {
    return with(scope) {
        // Only this coroutine's dispatcher is replaced; the scope's name and loggingHandler stay
        // in its context.
        launch(ioDispatcher, block = block)
    }
}

fun launchOnMainDispatcher(
    scope: CoroutineScope = backgroundScope,
    block: suspend CoroutineScope.() -> Unit
): Job {

    return with(scope) {
        launch(Dispatchers.Main, block = block)
    }
}

/** 在主线程时切到IO协程执行，否则直接执行 */
fun runOrLaunchOffMain(runnable: Runnable) {
    // On the main thread the runnable is queued on IO and this returns before it runs; on any
    // other thread it runs at once on the caller's thread.
    if (!isOffMainThread()) {
        launchOnIoDispatcher {
            runnable.run()
        }
    } else {
        runnable.run()
    }
}


fun runActionOrLaunchOffMain(runnable: () -> Unit) {
    val runActionOrLaunchOffMainRunnable = Runnable {
        runnable.invoke()
    }
    runOrLaunchOffMain(runActionOrLaunchOffMainRunnable)
}

suspend fun <T > withIoContext(
    runnable: suspend CoroutineScope.() -> T
): T {
    // The caller suspends until the block finishes, then resumes on its own dispatcher with the
    // block's value.
    return withContext(ioDispatcher){
        runnable.invoke(this)
    }
}
suspend fun <T > withMainContext(
    runnable: suspend CoroutineScope.() -> T
): T {
    return withContext(Dispatchers.Main){
        runnable.invoke(this)
    }
}

/** Launches the block in [backgroundScope], off the main thread. */
fun launchInBackground(block: suspend CoroutineScope.() -> Unit): Job = backgroundScope.launch(block = block)

/**
 * Entry point for callers that name these functions through `CoroutineUtils.`.
 */
object CoroutineUtils {
    @JvmStatic
    fun getBackgroundScope(): CoroutineScope = backgroundScope

    @JvmStatic
    fun getMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    @JvmStatic
    fun isOffMainThread(): Boolean = com.miroto.mumulibrary.extentions.isOffMainThread()

    // backgroundScope carries no dispatcher, so this coroutine runs on Dispatchers.Default.
    fun launchInBackground(block: suspend CoroutineScope.() -> Unit): Job =
        com.miroto.mumulibrary.extentions.launchInBackground(block)

    suspend fun <T> withIoContext(runnable: suspend CoroutineScope.() -> T): T =
        com.miroto.mumulibrary.extentions.withIoContext(runnable)

    suspend fun <T> withMainContext(runnable: suspend CoroutineScope.() -> T): T =
        com.miroto.mumulibrary.extentions.withMainContext(runnable)
}
