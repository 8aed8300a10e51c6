// Stand-in for com.takusemba.spotlight.Spotlight of the Spotlight library (not on Maven Central).
package com.takusemba.spotlight

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.app.Activity
import android.graphics.Color
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

/**
 * A guide over [container]: fades in a dim layer, spotlights the [targets] one after another
 * ([next]) and fades out at [finish] or after the last target.
 */
class Spotlight private constructor(
    private val spotlight: SpotlightView,
    private val targets: List<Target>,
    private val duration: Long,
    private val interpolator: TimeInterpolator,
    private val container: ViewGroup,
    private val listener: OnSpotlightListener?
) {

    private var currentIndex = NO_POSITION

    fun start() {
        container.addView(spotlight, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        ObjectAnimator.ofFloat(spotlight, "alpha", 0f, 1f).apply {
            duration = this@Spotlight.duration
            interpolator = this@Spotlight.interpolator
        }.start()
        // Calls onStarted and shows the first target at once, while the library shows the first
        // target only after the fade-in ends.
        listener?.onStarted()
        show(0)
    }

    private fun show(index: Int) {
        if (currentIndex != NO_POSITION) targets[currentIndex].listener?.onEnded()
        currentIndex = index
        spotlight.show(targets[index])
        targets[index].listener?.onStarted()
    }

    /** Moves to the next target, or finishes after the last one. */
    fun next() {
        if (currentIndex + 1 < targets.size) show(currentIndex + 1) else finish()
    }

    fun finish() {
        if (currentIndex == NO_POSITION) return
        targets[currentIndex].listener?.onEnded()
        currentIndex = NO_POSITION
        ObjectAnimator.ofFloat(spotlight, "alpha", spotlight.alpha, 0f).apply {
            duration = this@Spotlight.duration
            interpolator = this@Spotlight.interpolator
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    spotlight.clear()
                    container.removeView(spotlight)
                }
            })
        }.start()
        // Fires onEnded as the fade-out begins; in the library it fires only once the fade-out
        // ends and the view is removed.
        listener?.onEnded()
    }

    class Builder(private val activity: Activity) {
        private var targets: List<Target> = emptyList()
        private var duration = 1000L
        private var interpolator: TimeInterpolator = DecelerateInterpolator(2f)
        private var backgroundColor = Color.argb(0x99, 0, 0, 0)
        private var listener: OnSpotlightListener? = null

        fun setTargets(targets: List<Target>): Builder = apply { this.targets = targets }

        fun setDuration(duration: Long): Builder = apply { this.duration = duration }

        fun setBackgroundColor(color: Int): Builder = apply { backgroundColor = color }

        fun setAnimation(interpolator: TimeInterpolator): Builder = apply { this.interpolator = interpolator }

        fun setOnSpotlightListener(listener: OnSpotlightListener): Builder = apply { this.listener = listener }

        fun build(): Spotlight {
            require(targets.isNotEmpty()) { "targets should not be empty" }
            val container = activity.window.decorView as ViewGroup
            return Spotlight(SpotlightView(activity, backgroundColor), targets, duration, interpolator, container, listener)
        }
    }

    private companion object {
        const val NO_POSITION = -1
    }
}
