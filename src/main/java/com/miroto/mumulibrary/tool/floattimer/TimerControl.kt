package com.miroto.mumulibrary.tool.floattimer

import com.miroto.mumulibrary.tool.ITimer

/**
 * The page-side control of a float timer: it is bound to its window callback, the manager and the
 * timer, and decides when the timer runs.
 */
interface TimerControl {

    val id: String
    var timerFloatCallback: TimerCallbacks.Callback2
    var floatWindow: FloatTimerManager
    var timer: ITimer

    fun bind(timerFloatCallback: TimerCallbacks.Callback2, floatWindow: FloatTimerManager, timer: ITimer) {
        this.timerFloatCallback = timerFloatCallback
        this.floatWindow = floatWindow
        this.timer = timer
    }

    fun start()

    fun destroy()

    fun isClickable(): Boolean

    /** Whether the float window should be hidden now; by default it shows. */
    fun shouldHide(): Boolean = false

    fun onVisibilityChange(visibility: String) {}
}
