/*
 * Routes event messages and errors to two replaceable handlers, passing each the application
 * context from ActivityStackManager; the default handlers only log. An exception thrown inside a
 * handler is caught and printed, never rethrown to the caller.
 */
@file:JvmName("MockKt")

package com.miroto.mumulibrary.extentions

import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import com.miroto.mumulibrary.manager.ActivityStackManager

/**
 * Reassign at startup; both mock overloads read the current handler on every call.
 */
var eventHandler: (Context, String) -> Unit = { _, _ ->
    Log.e("Mock", "mockEvent 没有实现")
}
var throwableHandler: (Context, Throwable) -> Unit = { _, _ ->
    Log.e("Mock", "mockThrowableEvent 没有实现")
}


//mock事件
@Keep
fun mock(msg: String) {
    runCatching {
        Log.d("mock", "enter event $msg")
        eventHandler.invoke(ActivityStackManager.getApplicationContext(), msg)
    }.onFailure {
        it.printStackTrace()
    }
}

//mock业务错误
@Keep
fun mock(error: Throwable) {
    runCatching {
        error.printStackTrace()
        throwableHandler.invoke(ActivityStackManager.getApplicationContext(), error)
    }.onFailure {
        it.printStackTrace()
    }
}
