package com.takusemba.spotlight.shape

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF

/**
 * Interface definition for various shapes.
 */
interface Shape {

    /**
     * A duration of an [Animator] for the [Shape] in millisecond.
     */
    val duration: Long

    /**
     * A [TimeInterpolator] of the given [Animator].
     */
    val interpolator: TimeInterpolator

    /**
     * Draw the [Shape] to the given [Canvas]. Your custom shape will be drawn centered
     * at [position] with the scale of [scale]. You can use given [paint] to draw the custom
     * shape.
     */
    fun draw(canvas: Canvas, position: PointF, scale: Float, paint: Paint)
}
