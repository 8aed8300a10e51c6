/*
 * A lifecycle-bound timer counts 25 ms ticks in a background coroutine up to speed × 40 ticks and
 * reports reset, progress, completion and finish to its listeners. start() launches the loop.
 * pause() and resume() only flip the active flag that the first condition checks, so the loop
 * keeps running but skips ticks while inactive. As a Lifecycle observer, the timer pauses with its
 * owner when isOnPause is set, resumes only if it was active, and stops and releases on destroy.
 */
package com.miroto.mumulibrary.tool

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.miroto.mumulibrary.extentions.CoroutineUtils
import com.miroto.mumulibrary.extentions.ThreadUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.concurrent.CopyOnWriteArrayList

class Timer(val lifecycleOwner: Lifecycle,
            val id: String,
            private val isOnPause: Boolean = true)
    : ITimer, DefaultLifecycleObserver{

    private var job: Job? = null
    @Volatile private var destroyed = false
    @Volatile private var active = false
    private var speed = 0f
    @Volatile private var progress = 0
    @Volatile private var ready = false
    private var wasActiveOnPause = false
    @Volatile private var elapsed = 0L
    // A tick only counts while every condition accepts the elapsed loop time
    private val conditions: ArrayList<(Long) -> Boolean> by lazy {
        arrayListOf({ _ -> active })
    }
    private val callbacks: CopyOnWriteArrayList<ITimer.Listener> by lazy {
        CopyOnWriteArrayList()
    }

    init {
        ThreadUtils.runOnMainThreadLater { lifecycleOwner.addObserver(this) }
    }

    private fun startLoop(): Job {

        // Cleared so that the first accepted tick of this loop sends onReset and sets ready again.
        ready = false

        var time = 0L
        var isEnd = false

        return CoroutineUtils.launchInBackground {

            while (!destroyed && isActive && !isEnd) {

                delay(25L)

                time += 25L

                // Loop time advances even when a condition rejects the tick, so conditions see
                // total loop time, while elapsed and progress grow only on accepted ticks.
                if (!conditions.all { it(time) }) continue

                if (!ready) {
                    CoroutineUtils.withIoContext {
                        notifyReset()
                    }
                    ready = true
                }

                elapsed += 25L
                progress++

                if (speed * 40f > progress) {
                    CoroutineUtils.withIoContext {
                        notifyProgress(progress.toFloat(), speed * 40f, speed)
                    }
                } else {
                    CoroutineUtils.withIoContext {
                        notifyCompleted()
                        notifyFinished()
                    }
                    isEnd = true
                }

            }

        }

    }

    private fun notifyFinished()
    {
        callbacks.forEach { it.onFinished(id) }
    }

    private fun notifyProgress(progress: Float, maxProgress: Float, speed: Float) {
        callbacks.forEach { it.onProgress(progress, maxProgress, speed, id) }
    }

    private fun notifyReset() {
        callbacks.forEach { it.onReset(speed * 40f, speed, id) }
    }

    private fun notifyCompleted() {
        callbacks.forEach { it.onCompleted(speed * 40f, speed, id) }
        // After completion resume() is ignored until the next loop's first accepted tick.
        ready = false
    }

    override fun release()
    {
        callbacks.forEach { it.onRelease(progress.toFloat(), speed * 40f, speed, id) }
        callbacks.clear()
        conditions.clear()
        job?.cancel()
    }

    override fun start() {

        active = true

        job?.run {
            if (isActive) cancel()
        }

        // A count that already reached its end begins a new period.
        if (speed * 40f <= progress) progress = 0

        job = startLoop()

        // Listeners get onReset here at once and again from the loop on its first accepted tick.
        callbacks.forEach { it.onReset(speed * 40f, speed, id) }

    }

    override fun resume() {
        // Before a loop has accepted a tick, or after it completes, resume has no effect.
        if (!ready) return
        active = true
        callbacks.forEach { it.onResume(speed * 40f, speed, id) }
    }

    override fun stop() {
        active = false
        job?.run {
            if (isActive) cancel()
        }
        callbacks.forEach { it.onStop(speed * 40f, speed, id) }

    }

    override fun pause() {
        active = false
        callbacks.forEach { it.onPause(speed * 40f, speed, id) }
    }

    override fun removeCallback(callback: ITimer.Listener) {
        callbacks.remove(callback)
    }

    override fun setProgress(progress: Float) {
        this.progress = progress.toInt()
    }

    override fun getElapsed(): Long
    {
        return elapsed
    }

    /**
     * A paused timer keeps its coroutine alive, so this also checks the active flag.
     */
    override fun isRunning(): Boolean = active && job?.isActive == true

    override fun isReady(): Boolean {
        return ready
    }

    override fun setSpeed(speed: Float) {
        this.speed = speed
    }

    override fun addCallback(callback: ITimer.Listener) {
        if (!callbacks.contains(callback)) callbacks.add(callback)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        destroyed = true
        // Stopping first gives listeners onStop before onRelease clears them.
        stop()
        release()
    }

    override fun onPause(owner: LifecycleOwner) {

        if (!isOnPause) return

        // When isOnPause is false this stays false, so onResume never resumes the timer.
        wasActiveOnPause = active

        pause()

    }

    override fun onResume(owner: LifecycleOwner) {

        if (wasActiveOnPause) resume()

    }

}
