/*
 * Shows the drawable through three matrices. base fits the drawable, centred, into the view; zoom
 * holds the user's pinch and pan; shown is base followed by zoom and becomes the image matrix.
 * Gesture callbacks change zoom and call apply, which recomputes base from current sizes and
 * rebuilds shown. setImageDrawable and setFrame also call apply, so a new picture or size is
 * fitted at once. While zoomed, the parent is told not to intercept, so drags pan the picture.
 */
package com.miroto.utillibrary.browser.photoview

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView whose picture fits the view and can be pinched (1x to 3x), dragged while zoomed and
 * reset by a double tap. [scale] is the zoom, 1 when unzoomed.
 */
class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    private val zoom = Matrix()
    private val base = Matrix()
    private val shown = Matrix()

    /**
     * Zoom only ever receives uniform scales and translations, so its x scale stands for both
     * axes.
     */
    val scale: Float
        get() {
            val values = FloatArray(9)
            zoom.getValues(values)
            return values[Matrix.MSCALE_X]
        }

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Clamps the total zoom, not the step. At scale 2.5 with a detector factor of 1.4, the
            // target 3.5 becomes 3, so the step applied is 3 / 2.5 = 1.2.
            val factor = (scale * detector.scaleFactor).coerceIn(1f, 3f) / scale
            zoom.postScale(factor, factor, detector.focusX, detector.focusY)
            apply()
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // At scale 1 there is nothing to pan, so the drag is not consumed.
            if (scale <= 1f) return false
            zoom.postTranslate(-distanceX, -distanceY)
            apply()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            zoom.reset()
            apply()
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean = performClick()

        override fun onLongPress(e: MotionEvent) {
            performLongClick()
        }
    })

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun setImageDrawable(drawable: android.graphics.drawable.Drawable?) {
        super.setImageDrawable(drawable)
        // The super constructor may set a drawable before this class's fields exist.
        @Suppress("SENSELESS_COMPARISON")
        if (zoom != null) apply()
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        apply()
        return changed
    }

    /** Fits the picture to the view, then applies the zoom. */
    private fun apply() {
        val d = drawable ?: return
        base.setRectToRect(RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER)
        // Resetting when zoom is at or below 1 also discards any pan left over from zooming out,
        // so the unzoomed picture sits exactly centred.
        if (scale <= 1f) zoom.reset()
        shown.set(base)
        shown.postConcat(zoom)
        imageMatrix = shown
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // A parent such as a pager may intercept only while the picture is unzoomed.
        parent?.requestDisallowInterceptTouchEvent(scale > 1f)
        // Always consumes the event, so both detectors receive the whole gesture.
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
