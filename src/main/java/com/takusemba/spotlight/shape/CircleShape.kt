/*
 * Draws a circle centred at position with radius scaled by scale; for example, radius 100 at scale
 * 0.5 draws a 50-pixel circle. Defaults are 500 ms and a DecelerateInterpolator with factor 2, and
 * JvmOverloads lets Java callers omit them.
 */
package com.takusemba.spotlight.shape

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.view.animation.DecelerateInterpolator
import java.util.concurrent.TimeUnit

/**
 * [Shape] which draws a circle for a given [radius] in number of pixel.
 */
class CircleShape @JvmOverloads
constructor(
        private val radius: Float,
        override val duration: Long = defaultDuration,
        override val interpolator: TimeInterpolator = defaultInterpolator
) : Shape {

    companion object {
        private val defaultDuration = TimeUnit.MILLISECONDS.toMillis(500)
        private val defaultInterpolator = DecelerateInterpolator(2f)
    }

    override fun draw(canvas: Canvas, position: PointF, scale: Float, paint: Paint) {
        canvas.drawCircle(position.x, position.y, scale * radius, paint)
    }
}
