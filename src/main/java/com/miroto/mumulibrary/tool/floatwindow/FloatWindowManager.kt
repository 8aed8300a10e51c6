/*
 * Holds float windows in a tag-keyed registry and carries them along the app's activity lifecycle.
 * init must run first: it stores the application and registers callbacks that, on each resume,
 * remember the activity weakly and pass it to the attachTo of every registered window, and on each
 * pause forget it and call detachFrom. Builder.build registers a new window under its tag,
 * destroying any earlier one with that tag. It then attaches the new window to the desktop or to
 * the currently resumed activity. get and destroy look a window up or remove it by tag.
 */
package com.miroto.mumulibrary.tool.floatwindow

import android.animation.TimeInterpolator
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import java.lang.ref.WeakReference

/**
 * Keeps the float windows by tag and moves the in-app ones to whichever activity is resumed.
 */
object FloatWindowManager {

    /**
     * Set by init; reading it before init throws UninitializedPropertyAccessException, as
     * getApplicationContext or a desktop build would.
     */
    private lateinit var app: Application
    /**
     * Insertion-ordered, so the lifecycle callbacks visit windows in the order they were built.
     */
    private val windows = LinkedHashMap<String, FloatWindow>()
    /**
     * Weak, so holding the resumed activity here does not keep it alive; null between a pause and
     * the next resume.
     */
    private var resumedActivity: WeakReference<Activity>? = null

    @JvmStatic
    fun init(app: Application) {
        this.app = app
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                resumedActivity = WeakReference(activity)
                // Iterates a snapshot, so the map may change during the loop without a
                // ConcurrentModificationException.
                windows.values.toList().forEach { it.attachTo(activity) }
            }

            override fun onActivityPaused(activity: Activity) {
                // Cleared only when the pausing activity is the stored one, so a late pause of
                // another activity does not drop the current one.
                if (resumedActivity?.get() === activity) resumedActivity = null
                windows.values.toList().forEach { it.detachFrom(activity) }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    internal fun getApplicationContext(): Context = app

    @JvmStatic
    fun builder(): Builder = Builder()

    @JvmStatic
    fun get(tag: String): FloatWindow? = windows[tag]

    @JvmStatic
    fun destroy(tag: String) {
        // An unknown tag does nothing: remove returns null and destroy is skipped.
        windows.remove(tag)?.destroy()
    }

    /**
     * Defaults: tag default_float_window_tag, position 0,0, move duration 300 ms. Windows built
     * without setTag all share that tag and replace each other.
     */
    class Builder internal constructor() {
        private var desktopShow = false
        private var tag = "default_float_window_tag"
        private var x = 0
        private var y = 0
        private var moveType = 0
        private var slideLeftMargin = 0
        private var slideRightMargin = 0
        private var moveDuration = 300L
        private var moveInterpolator: TimeInterpolator? = null
        private var view: View? = null
        private var listener: FloatWindowListener? = null

        fun setDesktopShow(show: Boolean) = apply { desktopShow = show }
        fun setTag(tag: String) = apply { this.tag = tag }
        fun setX(x: Int) = apply { this.x = x }
        fun setY(y: Int) = apply { this.y = y }
        fun setMoveType(type: Int, slideLeftMargin: Int, slideRightMargin: Int) = apply {
            moveType = type
            this.slideLeftMargin = slideLeftMargin
            this.slideRightMargin = slideRightMargin
        }
        fun setMoveStyle(duration: Long, interpolator: TimeInterpolator) = apply {
            moveDuration = duration
            moveInterpolator = interpolator
        }
        fun setView(view: View) = apply { this.view = view }
        fun setViewStateListener(listener: FloatWindowListener) = apply { this.listener = listener }

        /** Creates the window under its tag (replacing one with the same tag) and shows it. */
        fun build(): FloatWindow {
            // Throws IllegalStateException with this message when setView was never called.
            val content = checkNotNull(view) { "A float window needs a view" }
            // Runs before the map write, so the old window's destroy is called rather than the
            // window simply dropping out of the map.
            destroy(tag)
            val window = FloatWindow(
                desktopShow, x, y, moveType, slideLeftMargin, slideRightMargin,
                moveDuration, moveInterpolator, content, listener
            )
            windows[tag] = window
            if (desktopShow) {
                window.attachToDesktop(app)
            } else {
                // With no resumed activity, for example when built in the background, the window
                // is only attached at the next onActivityResumed.
                resumedActivity?.get()?.let { window.attachTo(it) }
            }
            return window
        }
    }
}
