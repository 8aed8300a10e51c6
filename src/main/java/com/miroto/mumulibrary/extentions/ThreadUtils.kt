/*
 * Runs callbacks on the main thread, at once if already there, otherwise posted to a shared
 * main-looper Handler.
 */
package com.miroto.mumulibrary.extentions

import android.os.Handler
import android.os.Looper

val mainHandler: Handler by lazy {
    Handler(Looper.getMainLooper())
}

/**判断当前是否是主线程*/
fun isMainThread(): Boolean {
    return Looper.myLooper() == Looper.getMainLooper()
}

/**当前如果在子线程则切换到主线程回调方法，
 * 主线程则同步回调*/
fun runOnMainThread(runnable: Runnable): Runnable {
    // The runnable is returned, so a caller can pass it to mainHandler.removeCallbacks before a
    // posted run happens.
    if (isMainThread()) {
        runnable.run()
    } else {
        mainHandler.post(runnable)
    }
    return runnable
}

/**切换到主线程执行*/
fun runOnMainThreadLater(runnable: () -> Unit): Runnable {
    // Despite the name, on the main thread the lambda runs at once; off it, runOnMainThread posts
    // it.
    if (isMainThread()) {
        val mainRunnable = Runnable {
            runnable()
        }
        mainRunnable.run()
        return mainRunnable
    }

    val mainRunnable = Runnable {
        runnable()
    }
    runOnMainThread(mainRunnable)
    return mainRunnable
}

/**
 * Entry point for callers that name these functions through `ThreadUtils.`.
 */
object ThreadUtils {
    @JvmStatic
    fun runOnMainThreadLater(runnable: () -> Unit): Runnable =
        com.miroto.mumulibrary.extentions.runOnMainThreadLater(runnable)
}
