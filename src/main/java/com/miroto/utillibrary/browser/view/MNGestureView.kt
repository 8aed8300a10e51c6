/*
 * onInterceptTouchEvent decides whether a gesture is a vertical swipe; once it is, onTouchEvent
 * handles the rest. It moves the view's own translationY with the finger, reports the distance,
 * and on release either closes or restores. downX, downY and swiping are shared by both methods.
 * They are set on down, swiping turns on during a move, and it is cleared on up or cancel.
 */
package com.miroto.utillibrary.browser.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.RelativeLayout
import kotlin.math.abs

/**
 * Swipe-to-dismiss frame: a vertical drag (when the listener allows it) moves the content with the
 * finger; released far enough it closes, otherwise it slides back.
 */
class MNGestureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    interface OnGestureListener {
        fun canSwipe(): Boolean
    }

    interface OnSwipeListener {
        fun onSwiping(offset: Float)
        fun onSwipeRestore()
        fun onSwipeClose()
    }

    private var gestureListener: OnGestureListener? = null
    private var swipeListener: OnSwipeListener? = null
    /**
     * Minimum movement in pixels before a drag can count as a swipe.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var swiping = false

    fun setOnGestureListener(listener: OnGestureListener) {
        gestureListener = listener
    }

    fun setOnSwipeListener(listener: OnSwipeListener) {
        swipeListener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Raw screen coordinates, because translating this view would shift its local
                // coordinates under the finger.
                downX = ev.rawX
                downY = ev.rawY
                swiping = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.rawY - downY
                // Example: with a slop of 16, a move of 10 px sideways and 30 px down is a swipe,
                // but 30 across and 20 down is not. A missing gesture listener allows swiping.
                if (ev.pointerCount == 1 && abs(dy) > touchSlop && abs(dy) > abs(ev.rawX - downX) &&
                    gestureListener?.canSwipe() != false
                ) {
                    swiping = true
                }
            }
        }
        // Once this returns true, the children receive a cancel and the rest of the gesture comes
        // to onTouchEvent.
        return swiping
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a swipe in progress, the event is handled as in a plain RelativeLayout.
        if (!swiping) return super.onTouchEvent(event)
        val offset = event.rawY - downY
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                translationY = offset
                // Reports distance only, the same for upward and downward drags.
                swipeListener?.onSwiping(abs(offset))
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                swiping = false
                // The threshold is a sixth of the height: in a 1200 px view, release after 250 px
                // closes and after 150 px slides back. On close, translationY is left where it is.
                if (abs(offset) > height / 6f) {
                    swipeListener?.onSwipeClose()
                } else {
                    translationY = 0f
                    swipeListener?.onSwipeRestore()
                }
            }
        }
        return true
    }
}
