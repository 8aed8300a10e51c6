package com.miroto.mumulibrary.extentions

import androidx.annotation.Keep
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 协程专用异常捕获
 */
@Keep
class LoggingHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        //过滤异常
        if (exception !is CancellationException) {//协程取消的异常不用处理
            mock(exception)
        }
        //获取当前线程
        val currentThread = Thread.currentThread()
        // Off the main thread, this exception is swallowed if it reaches the thread: the handler
        // restores the previous one, or clears it, and hands it any other exception.
        if (!isMainThread()) {
            //获取之前的异常捕获器
            val previousHandler = currentThread.uncaughtExceptionHandler
            //临时替换当前线程的异常捕获器，触发后恢复
            currentThread.uncaughtExceptionHandler = if (previousHandler == null) {
                ClearUncaughtHandler
            } else {
                Thread.UncaughtExceptionHandler { t, e ->
                    //恢复异常捕获器
                    t.uncaughtExceptionHandler = previousHandler
                    if (e !== exception) previousHandler.uncaughtException(t, e)
                }
            }
        }
    }

    private object ClearUncaughtHandler : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(t: Thread, e: Throwable) {
            t.uncaughtExceptionHandler = null
        }
    }
}
