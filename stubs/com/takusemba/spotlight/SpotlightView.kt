// Stand-in for com.takusemba.spotlight.SpotlightView of the Spotlight library (not on Maven Central).
package com.takusemba.spotlight

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.widget.FrameLayout

/**
 * Full-screen layer that dims everything with [backgroundColor] and cuts the current target's shape
 * out of it, scaled by the target's animation; the target's overlay is its only child.
 */
internal class SpotlightView(context: Context, private val backgroundColor: Int) : FrameLayout(context) {

    private val backgroundPaint = Paint().apply { color = backgroundColor }
    private val shapePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
    private val effectPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var target: Target? = null
    private var scale = 0f
    private var animator: ValueAnimator? = null

    init {
        setWillNotDraw(false)
        isClickable = true
    }

    fun show(target: Target) {
        removeAllViews()
        this.target = target
        target.overlay?.let { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = target.shape.duration
            interpolator = target.shape.interpolator
            addUpdateListener {
                scale = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun clear() {
        animator?.cancel()
        removeAllViews()
        target = null
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backgroundPaint)
        target?.let {
            // In this stub the effect is drawn with the shape's scale. In Spotlight the effect
            // runs on its own animator, which repeats without end.
            it.effect.draw(canvas, it.anchor, scale, effectPaint)
            it.shape.draw(canvas, it.anchor, scale, shapePaint)
        }
        canvas.restoreToCount(layer)
    }
}
