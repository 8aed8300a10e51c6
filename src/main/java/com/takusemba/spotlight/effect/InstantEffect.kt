/*
 * Provides an Effect whose draw renders nothing, with defaults of zero duration, linear
 * interpolation and reversing repeat mode. JvmOverloads lets Java callers omit trailing arguments
 * and use these companion defaults.
 */
package com.takusemba.spotlight.effect

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.view.animation.LinearInterpolator
import java.util.concurrent.TimeUnit

/**
 * [Effect] which is invisible but instant.
 */
class InstantEffect @JvmOverloads
constructor(
        override val duration: Long = defaultDuration,
        override val interpolator: TimeInterpolator = defaultInterpolator,
        override val repeatMode: Int = defaultRepeatMode
) : Effect {

    companion object {
        /**
         * toMillis on a millisecond value returns it unchanged, so this is 0.
         */
        private val defaultDuration = TimeUnit.MILLISECONDS.toMillis(0)
        private val defaultInterpolator = LinearInterpolator()
        private val defaultRepeatMode = ValueAnimator.REVERSE
    }

    override fun draw(canvas: Canvas, position: PointF, scale: Float, paint: Paint) {
        // draw nothing
    }
}
