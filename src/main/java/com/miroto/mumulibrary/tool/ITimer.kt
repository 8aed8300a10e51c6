package com.miroto.mumulibrary.tool

/**
 * A timer that counts ticks of [TICK_MILLIS] ms up to speed * [TICKS_PER_SECOND] ticks, that is for
 * speed seconds.
 */
interface ITimer {

    fun start()
    fun resume()
    fun stop()
    fun pause()

    /** Stops the timer for good and drops its callbacks. */
    fun release()

    fun isRunning(): Boolean
    fun isReady(): Boolean
    fun getElapsed(): Long

    fun setProgress(progress: Float)
    fun setSpeed(speed: Float)

    fun addCallback(callback: Listener)
    fun removeCallback(callback: Listener)

    fun addListener(listener: Listener) = addCallback(listener)

    fun removeListener(listener: Listener) = removeCallback(listener)

    /** Sets the time to count, in seconds. */
    fun setDuration(seconds: Int) = setSpeed(seconds.toFloat())

    /**
     * Events of a timer. The raw ones (onReset, onProgress, onCompleted...) come from [Timer] in
     * ticks; the onTimer* ones are what a float timer reports to its listeners.
     */
    interface Listener {
        fun onReset(max: Float, speed: Float, id: String) {}
        fun onProgress(progress: Float, max: Float, speed: Float, id: String) {}
        fun onCompleted(max: Float, speed: Float, id: String) {}
        fun onFinished(id: String) {}
        fun onPause(max: Float, speed: Float, id: String) {}
        fun onResume(max: Float, speed: Float, id: String) {}
        fun onStop(max: Float, speed: Float, id: String) {}
        fun onRelease(progress: Float, max: Float, speed: Float, id: String) {}

        fun onTimeMax(current: Float, total: Float, id: String) {}
        fun onTimerStart(current: Float, total: Float, id: String) {}
        fun onTimerPause(current: Float, total: Float, id: String) {}
        fun onTimerResume(current: Float, total: Float, id: String) {}
        fun onTimerReset(current: Float, total: Float, id: String) {}
        fun onTimerTick(current: Float, total: Float, remaining: Float, id: String) {}
        fun onTimerStop(current: Float, total: Float, remaining: Float, id: String) {}
    }

    companion object {
        const val TICK_MILLIS = 25L
        const val TICKS_PER_SECOND = 40

        /** Ticks as seconds. */
        @JvmStatic
        fun seconds(ticks: Float): Double = ticks.toDouble() / TICKS_PER_SECOND
    }
}
