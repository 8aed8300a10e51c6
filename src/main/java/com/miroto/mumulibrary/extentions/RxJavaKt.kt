/*
 * Extension functions that subscribe Observables and Flowables with a value callback and fixed
 * error handling, plus shorthand operators for moving work between the io scheduler and the
 * Android main thread. The Observable subscribe helpers first apply iOToMain, so the source runs
 * on io and callbacks on the main thread; the Flowable subscribe helpers call subscribe directly
 * and switch no threads. Errors, except in doOnCallbackIgnoreError, are printed and passed to
 * mock(Throwable) inside runCatching, so a failing handler cannot escape the error callback. The
 * private one-line wrappers only invoke or drop a value.
 */
@file:JvmName("RxJavaKt")

package com.miroto.mumulibrary.extentions

import android.annotation.SuppressLint
import androidx.annotation.Keep
import com.miroto.mumulibrary.aspect.annotations.PushError
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

private fun ignoreValue(value: Any?) = Unit

private fun ignoreFlowableValue(value: Any?) = Unit

private fun ignoreError(error: Throwable) = Unit

private fun Flowable<*>.mockFlowableError(error: Throwable) {
    error.printStackTrace()
    runCatching {
        mock(error)
    }
}

private fun Observable<*>.mockObservableError(error: Throwable) {
    error.printStackTrace()
    runCatching {
        mock(error)
    }
}

private fun Flowable<*>.mockFlowableCallbackError(error: Throwable) {
    error.printStackTrace()
    runCatching {
        mock(error)
    }
}

/**
 * Unlike the Flowable error helpers, mock runs here before the stack trace is printed.
 */
private fun Observable<*>.mockCallbackError(error: Throwable) {
    runCatching {
        mock(error)
    }
    error.printStackTrace()
}

private fun Observable<*>.mockCompleteError(error: Throwable) {
    runCatching {
        mock(error)
    }
    error.printStackTrace()
}

private fun Flowable<*>.mockFlowableCompleteError(error: Throwable) {
    runCatching {
        mock(error)
    }
    error.printStackTrace()
}

private fun <T> invokeCallback(callback: (T) -> Unit, value: T) {
    callback.invoke(value)
}

private fun <T> invokeCallbackValue(callback: (T) -> Unit, value: T) {
    callback.invoke(value)
}

private fun <T> invokeCallbackIgnoreError(callback: (T) -> Unit, value: T) {
    callback.invoke(value)
}

private fun <T> invokeWithCompleteCallback(callback: (T) -> Unit, value: T) {
    callback.invoke(value)
}

private fun <T> invokeFlowableCallback(callback: (T) -> Unit, value: T) {
    callback.invoke(value)
}

private fun runCompleteCallback(callback: () -> Unit) {
    callback.invoke()
}

private fun runFlowableCompleteCallback(callback: () -> Unit) {
    callback.invoke()
}

@SuppressLint("CheckResult")
@Keep
fun <T> Observable<T>.doNothing(): Disposable {
    // Values are dropped and only errors reach mock; the returned Disposable lets the caller
    // cancel.
    return this.iOToMain().subscribe(
            { value -> ignoreValue(value) },
            { error -> mockObservableError(error) }
    )
}

@SuppressLint("CheckResult")
@Keep
fun <T> Observable<T>.doOnCallback(callback: (T) -> Unit): Disposable {
    // RxJava routes an exception thrown by callback in onNext to the error consumer, so it also
    // ends in mockCallbackError.
    return this.iOToMain().subscribe({ invokeCallbackValue(callback, it) }, { mockCallbackError(it) })
}

@SuppressLint("CheckResult")
@Keep
fun <T> Observable<T>.doOnCallbackIgnoreError(callback: (T) -> Unit): Disposable {
    // Errors are swallowed with no logging, so a failing stream here stays silent.
    return this.iOToMain().subscribe(
            { value -> invokeCallbackIgnoreError(callback, value) },
            { error -> ignoreError(error) }
    )
}

@SuppressLint("CheckResult")
@Keep
fun <T> Observable<T>.doOnCallbackWithComplete(callback: (T) -> Unit, completeCallback: () -> Unit) {
    // No Disposable is returned, so the caller cannot cancel; completeCallback runs only on normal
    // completion, never after an error.
    this.iOToMain().subscribe({ invokeWithCompleteCallback(callback, it) }, { mockCompleteError(it) }, { runCompleteCallback(completeCallback) })
}

//============ Observable ============//

@PushError
@Keep
fun <T> Observable<T>.iOToMain(): Observable<T> = subscribeIO().observeMain()

/**
 * observeOn moves only what follows it; subscribeOn (subscribeIO, subscribeMain) picks where the
 * source starts, and the first one in a chain wins.
 */
@PushError
@Keep
fun <T> Observable<T>.observeIO(): Observable<T> = observeOn(Schedulers.io())

@PushError
@Keep
fun <T> Observable<T>.observeMain(): Observable<T> = observeOn(AndroidSchedulers.mainThread())

@PushError
@Keep
fun <T> Observable<T>.subscribeIO(): Observable<T> = subscribeOn(Schedulers.io())

@PushError
@Keep
fun <T> Observable<T>.subscribeMain(): Observable<T> = subscribeOn(AndroidSchedulers.mainThread())

//============ Functions ============//

@Keep
fun <T : Any> T.toFlowable(): Flowable<T> {
    // Emits this one value, then completes.
    return Flowable.just<T>(this)
}

@Keep
fun <T : Any> T.toObservable(): Observable<T> {
    return Observable.just(this)
}
//============ Flowable ============//

@SuppressLint("CheckResult")
@Keep
fun <T> Flowable<T>.doNothing() {
    // The Disposable from subscribe is dropped, so this subscription cannot be cancelled.
    subscribe({ ignoreFlowableValue(it) }, { mockFlowableError(it) })
}

@PushError
@Keep
fun <T> Flowable<T>.iOToMain(): Flowable<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

@PushError
@Keep
fun <T> Flowable<T>.observeIO(): Flowable<T> = observeOn(Schedulers.io())

@PushError
@Keep
fun <T> Flowable<T>.observeMain(): Flowable<T> = observeOn(AndroidSchedulers.mainThread())

@PushError
@Keep
fun <T> Flowable<T>.subscribeMain(): Flowable<T> = subscribeOn(AndroidSchedulers.mainThread())

@SuppressLint("CheckResult")
@Keep
fun <T> Flowable<T>.doOnCallback(callback: (T) -> Unit): Disposable {
    return subscribe({ invokeCallback(callback, it) }, { mockFlowableCallbackError(it) })
}

@SuppressLint("CheckResult")
@Keep
fun <T> Flowable<T>.doOnCallbackWithComplete(callback: (T) -> Unit, completeCallback: () -> Unit) {
    // completeCallback runs only after normal completion; an error goes to
    // mockFlowableCompleteError instead.
    subscribe({ invokeFlowableCallback(callback, it) }, { mockFlowableCompleteError(it) }, { runFlowableCompleteCallback(completeCallback) })
}
