/*
 * Holds one float window: layout params for its position and a DragLayout container wrapping the
 * content view. attachTo, attachToDesktop, detachFrom and destroy add the container to a
 * WindowManager or remove it. The held manager records whether the window is attached, while
 * hidden records show and hide separately, so a hide before attach keeps the view gone once
 * attached. Drags write straight into params through updatePosition. FloatView reads the same
 * params, so listeners see the live position.
 */
package com.miroto.mumulibrary.tool.floatwindow

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A view floating over the app's activities (or, with desktop show, over other apps). It follows the
 * resumed activity. Move type 0 keeps it fixed; any other type lets the user drag it, and type 3
 * (slide) then snaps it to the nearer screen edge, keeping the given margins.
 */
class FloatWindow internal constructor(
    private val desktopShow: Boolean,
    x: Int,
    y: Int,
    private val moveType: Int,
    private val slideLeftMargin: Int,
    private val slideRightMargin: Int,
    private val moveDuration: Long,
    private val moveInterpolator: TimeInterpolator?,
    view: View,
    private val listener: FloatWindowListener?
) {
    /**
     * WRAP_CONTENT with TOP|START makes x and y offsets from the top-left corner. NOT_FOCUSABLE
     * leaves key input to the window below, and LAYOUT_NO_LIMITS allows placing the window partly
     * off-screen.
     */
    private val params = WindowManager.LayoutParams().apply {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        gravity = Gravity.TOP or Gravity.START
        format = PixelFormat.RGBA_8888
        flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        this.x = x
        this.y = y
    }
    private val floatView = FloatView(params)
    /**
     * The content is detached from any old parent first, because addView throws while a view still
     * has one.
     */
    private val container = DragLayout(view.context.applicationContext).apply {
        (view.parent as? ViewGroup)?.removeView(view)
        addView(view)
    }
    private var windowManager: WindowManager? = null
    private var hidden = false

    fun isShowing(): Boolean = windowManager != null && !hidden

    fun show() {
        hidden = false
        container.visibility = View.VISIBLE
        // onShow is reported only when attached; a show before attach is reported later by attach.
        if (windowManager != null) listener?.onShow()
    }

    fun hide() {
        hidden = true
        container.visibility = View.GONE
        // onHidden is reported whether or not the window is attached.
        listener?.onHidden()
    }

    fun updatePosition(x: Int, y: Int) {
        params.x = x
        params.y = y
        // Before attach only params change, and the position takes effect when the container is
        // added.
        windowManager?.updateViewLayout(container, params)
        listener?.onPositionChanged(x, y)
    }

    /** Shows the window in the activity's window (in-app mode). */
    internal fun attachTo(activity: Activity) {
        // Ignored in desktop mode or while attached anywhere, so moving to a new activity needs
        // detachFrom on the old one first.
        if (desktopShow || windowManager != null) return
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION
        attach(activity.windowManager)
    }

    internal fun detachFrom(activity: Activity) {
        // Identity check: only the activity whose window manager holds the window can detach it,
        // and a call for any other activity does nothing.
        if (desktopShow || windowManager !== activity.windowManager) return
        detach()
    }

    /** Shows the window over every app (desktop mode; needs the overlay permission). */
    internal fun attachToDesktop(context: Context) {
        if (!desktopShow || windowManager != null) return
        @Suppress("DEPRECATION")
        params.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            // From API 26, overlays must use TYPE_APPLICATION_OVERLAY; older releases use
            // TYPE_PHONE.
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE
        attach(context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
    }

    internal fun destroy() {
        detach()
        listener?.onDismiss()
    }

    private fun attach(manager: WindowManager) {
        manager.addView(container, params)
        windowManager = manager
        // Visibility follows hidden, so a hide issued before attach still applies.
        container.visibility = if (hidden) View.GONE else View.VISIBLE
        listener?.onAttached()
        if (!hidden) listener?.onShow()
    }

    private fun detach() {
        val manager = windowManager ?: return
        // Cleared before removal so that isShowing is false even if removeViewImmediate throws,
        // which runCatching swallows.
        windowManager = null
        runCatching { manager.removeViewImmediate(container) }
        listener?.onRemoved()
    }

    private fun slideToEdge() {
        val screenWidth = container.resources.displayMetrics.widthPixels
        val left = slideLeftMargin
        val right = screenWidth - container.width - slideRightMargin
        // The view's centre picks the side. On a 1080 px screen with a 200 px view, x=300 gives a
        // centre of 400, below 540, so the window goes to slideLeftMargin. x=500 gives 600, so it
        // goes to 880 minus slideRightMargin.
        val target = if (params.x + container.width / 2 < screenWidth / 2) left else right
        ValueAnimator.ofInt(params.x, target).apply {
            duration = moveDuration
            moveInterpolator?.let { interpolator = it }
            // Each frame goes through updatePosition, so onPositionChanged fires on every step and
            // onMoved fires once at the end.
            addUpdateListener { updatePosition(it.animatedValue as Int, params.y) }
            doOnEnd { listener?.onMoved(floatView) }
            start()
        }
    }

    private inline fun ValueAnimator.doOnEnd(crossinline action: () -> Unit) {
        addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: android.animation.Animator) = action()
        })
    }

    /** Lets a drag move the window; a touch without movement reaches the content as a click. */
    @SuppressLint("ViewConstructor")
    private inner class DragLayout(context: Context) : FrameLayout(context) {
        private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        private var downX = 0f
        private var downY = 0f
        private var startX = 0
        private var startY = 0
        private var dragging = false

        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
            // Fixed windows never take touches from the content.
            if (moveType == 0) return false
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.rawX
                    downY = ev.rawY
                    startX = params.x
                    startY = params.y
                    dragging = false
                }
                MotionEvent.ACTION_MOVE ->
                    dragging = dragging || abs(ev.rawX - downX) > touchSlop || abs(ev.rawY - downY) > touchSlop
            }
            // Returning true takes the rest of the gesture from the child, which then receives
            // ACTION_CANCEL.
            return dragging
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            if (moveType == 0) return super.onTouchEvent(event)
            when (event.actionMasked) {
                // DOWN arrives here only when no child consumed it, and recording the start point
                // through onInterceptTouchEvent makes later moves relative to it.
                MotionEvent.ACTION_DOWN -> onInterceptTouchEvent(event)
                MotionEvent.ACTION_MOVE ->
                    updatePosition(startX + (event.rawX - downX).toInt(), startY + (event.rawY - downY).toInt())
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Type 3 reports onMoved after the snap animation ends; other draggable types
                    // report it at once.
                    if (moveType == 3) slideToEdge() else listener?.onMoved(floatView)
                    dragging = false
                }
            }
            // Consuming every event keeps the whole gesture with this layout.
            return true
        }
    }

    companion object {
        /** The application context, for inflating a float window's content. */
        @JvmStatic
        fun getContext(): Context = FloatWindowManager.getApplicationContext()
    }
}
