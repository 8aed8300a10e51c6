package com.takusemba.spotlight.effect

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF

/**
 * Interface definition for various effects.
 */
interface Effect {

    /**
     * A duration of an [Animator] for the [Effect] in millisecond.
     */
    val duration: Long

    /**
     * A [TimeInterpolator] of the given [Animator].
     */
    val interpolator: TimeInterpolator

    /**
     * An repeatMode of the [ValueAnimator].
     */
    val repeatMode: Int

    /**
     * Draw the [Effect] to the given [Canvas]. Your custom effect will be drawn centered
     * at [position] with the scale of [scale]. You can use given [paint] to draw the custom
     * effect.
     */
    fun draw(canvas: Canvas, position: PointF, scale: Float, paint: Paint)
}
