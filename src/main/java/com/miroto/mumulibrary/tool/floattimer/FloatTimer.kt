package com.miroto.mumulibrary.tool.floattimer

import androidx.lifecycle.Lifecycle
import com.miroto.mumulibrary.tool.ITimer
import com.miroto.mumulibrary.tool.Timer

/**
 * The timer of a float window: a [Timer] tied to the page's lifecycle whose tick events it reports
 * to its listeners as float-timer events (progress in ticks, total = duration in ticks):
 * reset gives onTimeMax and onTimerReset, a tick onTimerTick, completion onTimerStart (the reward
 * point), pause/resume onTimerPause/onTimerResume, stop and release onTimerStop.
 */
class FloatTimer(
    private val id: String,
    lifecycle: Lifecycle,
    private val control: TimerControl,
    private val manager: FloatTimerManager,
    private val callback: TimerCallbacks.Callback2
) : ITimer by Timer(lifecycle, id) {

    private val listeners = ArrayList<ITimer.Listener>()
    private var progress = 0f
    private var progressStarted = false

    private val events = object : ITimer.Listener {
        override fun onReset(max: Float, speed: Float, id: String) {
            progress = 0f
            progressStarted = false
            listeners.toList().forEach {
                it.onTimeMax(max, speed, id)
                it.onTimerReset(progress, max, id)
            }
        }

        override fun onProgress(progress: Float, max: Float, speed: Float, id: String) {
            this@FloatTimer.progress = progress
            if (!progressStarted) {
                progressStarted = true
                callback.onProgressStart(id)
            }
            listeners.toList().forEach { it.onTimerTick(progress, max, max - progress, id) }
        }

        override fun onCompleted(max: Float, speed: Float, id: String) {
            listeners.toList().forEach { it.onTimerStart(progress, max, id) }
        }

        override fun onPause(max: Float, speed: Float, id: String) {
            listeners.toList().forEach { it.onTimerPause(progress, max, id) }
        }

        override fun onResume(max: Float, speed: Float, id: String) {
            listeners.toList().forEach { it.onTimerResume(progress, max, id) }
        }

        override fun onStop(max: Float, speed: Float, id: String) {
            listeners.toList().forEach { it.onTimerStop(progress, max, max - progress, id) }
        }

        override fun onRelease(progress: Float, max: Float, speed: Float, id: String) {
            listeners.toList().forEach { it.onTimerStop(progress, max, max - progress, id) }
            listeners.clear()
        }
    }

    init {
        addCallback(events)
    }

    override fun addListener(listener: ITimer.Listener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    override fun removeListener(listener: ITimer.Listener) {
        listeners.remove(listener)
    }

    /** Binds the control to this timer, the manager and the window callback. */
    fun prepare() {
        control.bind(callback, manager, this)
    }

    fun timerId(): String = id

    /** Time counted so far, in ms. */
    fun duration(): Long = getElapsed()

    fun control(): TimerControl = control
}
