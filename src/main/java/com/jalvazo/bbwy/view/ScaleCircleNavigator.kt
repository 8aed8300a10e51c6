/*
 * Draws the indicator from two values set by the pager callbacks, currentIndex and offset. onDraw
 * places each dot with centerX and sizes it with radiusOf, so during a swipe the leaving dot
 * shrinks while the next one grows. Touches map back to the nearest dot centre.
 */
package com.jalvazo.bbwy.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import kotlin.math.abs

/**
 * A row of dots for a MagicIndicator: the dot of the current page grows to maxRadius in
 * selectedCircleColor, the others stay at minRadius in normalCircleColor; a tap on a dot reports
 * its index.
 */
class ScaleCircleNavigator(context: Context) : View(context), IPagerNavigator {

    fun interface OnCircleClickListener {
        fun onClick(index: Int)
    }

    /**
     * Changing these fields does not redraw the view; notifyDataSetChanged or the next page
     * callback does.
     */
    var circleCount = 0
    var normalCircleColor = 0xFFCCCCCC.toInt()
    var selectedCircleColor = 0xFF888888.toInt()
    var circleSpacing = 0
    var minRadius = 0
    var maxRadius = 0
    var circleClickListener: OnCircleClickListener? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var currentIndex = 0
    private var offset = 0f

    /**
     * Each dot sits in a slot 2*maxRadius wide, circleSpacing apart, and the row is centred. For
     * example, width 100, 3 dots, maxRadius 5 and spacing 10 give a total of 50 and centres at 30,
     * 50 and 70.
     */
    private fun centerX(index: Int): Float {
        val step = maxRadius * 2 + circleSpacing
        val total = circleCount * maxRadius * 2 + (circleCount - 1).coerceAtLeast(0) * circleSpacing
        return (width - total) / 2f + maxRadius + index * step
    }

    private fun radiusOf(index: Int): Float {
        // With currentIndex 2 and offset 0.25, dot 2 gets scale 0.75 and dot 3 gets 0.25. Every
        // other dot stays at minRadius.
        val scale = when (index) {
            currentIndex -> 1f - offset
            currentIndex + 1 -> offset
            else -> 0f
        }
        return minRadius + (maxRadius - minRadius) * scale
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (i in 0 until circleCount) {
            val r = radiusOf(i)
            // A dot takes the selected colour once its radius reaches the midpoint. With radii 4
            // and 8, radius 7 is selected and 5 is not. At offset 0.5 both moving dots tie, and
            // both qualify.
            paint.color = if (r * 2 >= minRadius + maxRadius) selectedCircleColor else normalCircleColor
            canvas.drawCircle(centerX(i), height / 2f, r, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With a listener set, every event is consumed so that ACTION_UP arrives. A tap anywhere
        // picks the nearest centre, and no dot is reported when circleCount is 0.
        val listener = circleClickListener ?: return super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP) {
            (0 until circleCount).minByOrNull { abs(centerX(it) - event.x) }?.let { listener.onClick(it) }
        }
        return true
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        currentIndex = position
        offset = positionOffset
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        currentIndex = position
        // Clears offset so the selected dot is drawn at the full maxRadius.
        offset = 0f
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onAttachToMagicIndicator() {}

    override fun onDetachFromMagicIndicator() {}

    override fun notifyDataSetChanged() {
        requestLayout()
        invalidate()
    }
}
