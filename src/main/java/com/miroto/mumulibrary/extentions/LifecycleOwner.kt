/*
 * Provides LifecycleOwner extensions that send callbacks, delayed runnables and bus events through
 * LiveData observers, so they run on the main thread only while the owner is at least STARTED and
 * stop once it is destroyed. Each callback factory returns a function that posts a value, and the
 * observer is attached through runOnMainThreadLater. Coroutine launchers bind their Job to the
 * owner through onDestroy, which cancels it when the lifecycle reaches DESTROYED.
 */
@file:JvmName("LifecycleOwner")

package com.miroto.mumulibrary.extentions

import androidx.annotation.Keep
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.miroto.mumulibrary.aspect.annotations.PushError
import com.miroto.mumulibrary.bus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@PushError
@Keep
fun <T> LifecycleOwner.createCallback(callback: (T) -> Unit): ((T) -> Unit) {
    val liveData: MutableLiveData<T> = MutableLiveData()
    val observer = Observer<T> {
        // Null values are dropped here, while createCallbackNullable passes them on.
        if (it != null) {
            callback(it)
        }
    }
    runOnMainThreadLater {
        liveData.observe(this, observer)
    }
    return {
        // postValue works from any thread, but if several values are posted before the main thread
        // dispatches, only the last reaches the callback.
        liveData.postValue(it)
    }
}

@PushError
@Keep
fun LifecycleOwner.createCallbackNoParams(callback: () -> Unit): (() -> Unit) {
    val liveData: MutableLiveData<Boolean> = MutableLiveData()
    val observer = Observer<Boolean> {
        if (it != null) {
            callback()
        }
    }
    runOnMainThreadLater {
        liveData.observe(this, observer)
    }
    return {
        liveData.postValue(true)
    }
}

@PushError
@Keep
fun <T> LifecycleOwner.createCallbackNullable(callback: (T?) -> Unit): ((T?) -> Unit) {
    val liveData: MutableLiveData<T?> = MutableLiveData()
    val observer = Observer<T?> {
        callback(it)
    }
    runOnMainThreadLater {
        liveData.observe(this, observer)
    }
    return {
        liveData.postValue(it)
    }
}

fun LifecycleOwner.launchOnIo(
    context: CoroutineScope = CoroutineUtils.getBackgroundScope(),
    block: suspend CoroutineScope.() -> Unit
): Job {
    // The job belongs to the given scope, not the owner, so only the onDestroy observer cancels
    // it.
    return context.launch(Dispatchers.IO, block = block).onDestroy(this)
}

fun LifecycleOwner.launchOnMain(
    context: CoroutineScope = CoroutineUtils.getBackgroundScope(),
    block: suspend CoroutineScope.() -> Unit
): Job {
    return context.launch(Dispatchers.Main, block = block).onDestroy(this)
}

@PushError
@Keep
fun <T : Job> T.onDestroy(owner: LifecycleOwner): T {
    val observer = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            // this@onDestroy is the Job, not the observer.
            this@onDestroy.cancel()
        }
    }
    runOnMainThreadLater {
        owner.lifecycle.addObserver(observer)
    }
    return this
}

@PushError
@Keep
fun LifecycleOwner.post(runnable: () -> Unit) {
    val liveData: MutableLiveData<Boolean> = MutableLiveData()
    val observer = Observer<Boolean> {
        if (it != null) {
            runnable()
        }
    }
    runOnMainThreadLater {
        liveData.observe(this, observer)
        // Posting after observe means the runnable runs once the owner is at least STARTED, or
        // never if it is destroyed first.
        liveData.postValue(true)
    }
}

@PushError
@Keep
fun LifecycleOwner.postDelayed(time: Long, runnable: () -> Unit) {
    postDelayed(runnable, time)
}

@PushError
@Keep
fun LifecycleOwner.postDelayed(runnable: () -> Unit, time: Long) {
    val liveData: MutableLiveData<Boolean> = MutableLiveData()
    val observer = Observer<Boolean> {
        if (it == true) {
            runnable()
        }
    }
    // observe must run on the main thread, which Dispatchers.Main gives. Destroying the owner
    // cancels the delay, so the runnable is skipped.
    launchOnMain {
        liveData.observe(this@postDelayed, observer)
        delay(time)
        liveData.postValue(true)
    }
}

@Suppress("UNCHECKED_CAST")
@PushError
@Keep
fun <T> LifecycleOwner.registerLocalBroadcast(action: String, type: Class<T>, callback: (T) -> Unit) {
    LiveEventBus.getInstance()
        .getOrCreate(action, type)
        .observe(this, Observer<T> {
            // The cast is unchecked, so a value of another type fails inside the callback, not
            // here.
            callback(it as T)
        })
}

@PushError
@Keep
inline fun <reified T> LifecycleOwner.registerLocalBroadcast(action: String, noinline callback: (T) -> Unit) {
    LiveEventBus.getInstance()
        .getOrCreate(action, T::class.java)
        .observe(this, Observer<T> {
            callback(it as T)
        })
}

@PushError
@Keep
fun LifecycleOwner.registerLocalBroadcast(action: String, callback: () -> Unit) {
    LiveEventBus.getInstance()
        .getEvent(action)
        .observe(this, Observer {
            callback()
        })
}

fun LifecycleOwner.runOnMainThread(runnable: Runnable) {
    // On the main thread the runnable runs at once. Otherwise it runs in a coroutine that is
    // cancelled if the owner is destroyed first.
    if (CoroutineUtils.isOffMainThread()) {
        this.launchOnMain {
            runnable.run()
        }
    } else {
        runnable.run()
    }
}

fun LifecycleOwner.postToMainThread(runnable: () -> Unit) {
    this.runOnMainThread(Runnable {
        runnable.invoke()
    })
}
