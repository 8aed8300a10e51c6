/*
 * Runs one float-window countdown per string id through a single process-wide instance, entered by
 * the companion attach. attach registers the id's lifecycle and composite callback and, if no
 * window with that tag exists yet, lays out and shows the view in a FloatWindow; addOrUpdateTimer
 * then creates or restarts the FloatTimer, which reports back through the ITimer.Listener methods.
 * Ticks and max changes redraw the CircleProgressBar only while the window is showing, and a stop
 * clears every per-id map and destroys the window. All ids share one window position,
 * positionX/positionY, backed by PrefDelegate and changed by drags, tips taps and layoutWindow.
 */
package com.miroto.mumulibrary.tool.floattimer

import android.view.View
import android.view.animation.BounceInterpolator
import androidx.collection.LruCache
import androidx.lifecycle.Lifecycle
import com.dinuscxj.progressbar.CircleProgressBar
import com.miroto.mumulibrary.R
import com.miroto.mumulibrary.extentions.PrefDelegate
import com.miroto.mumulibrary.extentions.SpKeyProvider
import com.miroto.mumulibrary.extentions.ThreadUtils
import com.miroto.mumulibrary.extentions.dpToPx
import com.miroto.mumulibrary.extentions.getScreenHeight
import com.miroto.mumulibrary.extentions.getScreenWidth
import com.miroto.mumulibrary.extentions.getStatusBarHeight
import com.miroto.mumulibrary.tool.ITimer
import com.miroto.mumulibrary.tool.floatwindow.FloatView
import com.miroto.mumulibrary.tool.floatwindow.FloatWindow
import com.miroto.mumulibrary.tool.floatwindow.FloatWindowListener
import com.miroto.mumulibrary.tool.floatwindow.FloatWindowManager
import java.util.WeakHashMap

class FloatTimerManager private constructor() : TimerCallbacks, ITimer.Listener {
    companion object {
        private val instanceLazy = lazy { FloatTimerManager() }
        private val instance by instanceLazy

        fun attach(lifecycleOwner: Lifecycle, implControl: TimerControl, view: View): TimerCallbacks {
            val id = implControl.id
            // attach must come first: createTimer returns null unless a lifecycle and a callback
            // are already registered for the id.
            instance.attach(id, lifecycleOwner, view)
            instance.addOrUpdateTimer(id, implControl)
            return instance
        }

        private fun setProgressMax(view: View, value: Float) {
            view.findViewById<CircleProgressBar>(R.id.time_reward_progress)?.apply {
                // toInt truncates, so a value of 12.9 sets max to 12.
                max = value.toInt()
            }
        }

        private fun setProgress(view: View, value: Float) {
            view.findViewById<CircleProgressBar>(R.id.time_reward_progress)?.apply {
                progress = value.toInt()
            }
        }

        // Snaps the window to the screen edge beside the timer circle and hides the tips view
        private fun onTipsClicked(view: View, manager: FloatTimerManager, id: String, clickedView: View) {
            val location = IntArray(2)
            view.findViewById<View>(R.id.timer_circle)?.let { circle ->
                circle.getLocationOnScreen(location)
                // Screen coordinates include the status bar, so it is subtracted to get the
                // window's Y.
                manager.positionY = location[1] - getStatusBarHeight()
                // Example with screenWidth 1080: positionX 900 is past 540, so the window takes
                // the circle's screen X; otherwise it jumps to the left margin.
                if (manager.positionX > manager.screenWidth / 2) {
                    manager.positionX = location[0]
                } else {
                    manager.positionX = manager.margin
                    manager.hideWindow(id)
                }
                clickedView.visibility = View.GONE
                manager.getFloatWindow(id)?.updatePosition(manager.positionX, manager.positionY)
                if (manager.positionX == manager.margin) {
                    // The window hidden in the left-edge branch comes back 300 ms after the
                    // position update.
                    clickedView.postDelayed({ manager.showWindow(id) }, 300)
                }
            }
        }
    }

    private val activeIds: HashSet<String> by lazy {
        HashSet<String>()
    }
    private val lifecycles: WeakHashMap<String, Lifecycle> by lazy {
        // WeakHashMap holds its String keys weakly, so an entry can disappear once nothing else
        // references that key string.
        WeakHashMap<String, Lifecycle>()
    }
    private val callbacks: MutableMap<String, TimerCallbacks.Callback2?> by lazy {
        mutableMapOf()
    }
    private val callbackLists: MutableMap<String, List<TimerCallbacks.Callback2>?> by lazy {
        mutableMapOf()
    }
    private val views: MutableMap<String, View?> by lazy {
        mutableMapOf<String, View?>()
    }
    private val timers: WeakHashMap<String, FloatTimer?> by lazy {
        WeakHashMap<String, FloatTimer?>()
    }
    private val durationCache: LruCache<String, Long> by lazy {
        // Keeps the durations of up to 20 removed ids and evicts the least recently used one
        // first.
        LruCache(20)
    }
    private val margin = 3

    private fun getCallback(id: String): TimerCallbacks.Callback2? {
        return callbacks[id]
    }

    private fun getTimer(id: String): FloatTimer? {
        return timers[id]
    }

    private fun getLifecycle(id: String): Lifecycle? {
        return lifecycles[id]
    }

    private fun getFirstActiveId(): String? {
        // HashSet iteration order, not attach order, decides which id this returns.
        return activeIds.firstOrNull()
    }

    fun getView(id: String): View? {
        return views[id]
    }

    fun isShowing(id: String): Boolean {
        // Returns false when no window is registered under the id.
        return getFloatWindow(id)?.isShowing() ?: false
    }

    fun getFloatWindow(id: String): FloatWindow? {
        return FloatWindowManager.get(id)
    }


    private fun createCallback(id: String): TimerCallbacks.Callback2 {
        // A missing list yields a composite that forwards nothing.
        return CompositeCallback(callbackLists[id])
    }

    private fun createTimer(id: String, control: TimerControl): FloatTimer? {
        return getLifecycle(id)?.let {
            getCallback(id)?.let { callback ->
                FloatTimer(id, it, control, instance, callback).apply {
                    addListener(instance)
                    prepare()
                    control.start()
                }
            }
        }
    }

    private fun removeTimer(id: String) {
        // Ids that are not active are ignored, so a second stop or release of the same id does
        // nothing.
        if (activeIds.contains(id)) {
            // 取消悬浮窗对于对应时间管理
            runCatching {
                getTimer(id)?.let {
                    durationCache.put(id, it.duration())
                }
            }
            // Callbacks are notified before the maps are cleared.
            getCallback(id)?.onRemoved(id)
            timers.remove(id)
            lifecycles.remove(id)
            callbackLists.remove(id)
            views.remove(id)
            activeIds.remove(id)
            FloatWindowManager.destroy(id)
        }
    }

    private fun addOrUpdateTimer(id: String, control: TimerControl) {
        // A running timer is left alone; a stopped one is restarted only if its timerId matches,
        // otherwise it is replaced. A null or absent entry gets a new timer.
        if (timers.containsKey(id)) {
            val timer = timers[id]
            if (timer == null) {
                timers[id] = createTimer(id, control)
            } else {
                if (!timer.isRunning()) {
                    if (timer.timerId() == id) {
                        timer.start()
                    } else {
                        timers[id] = createTimer(id, control)
                    }
                }
            }
        } else {
            timers[id] = createTimer(id, control)
        }
    }

    private fun bindTips(id: String) {
        views[id]?.apply {
            findViewById<View>(R.id.timer_tips)?.let { animView ->
                animView.setOnClickListener {
                    onTipsClicked(this, this@FloatTimerManager, id, it)
                }
            }
        }
    }

    private fun showFloatWindow(id: String) {
        views[id]?.let { currentView ->
            FloatWindowManager.builder().apply {
                setDesktopShow(false)
                // The tag is the id, which lets FloatWindowManager.get(id) and destroy(id) find
                // this window.
                setTag(id)
                setX(positionX)
                setY(positionY)
                setMoveType(3, margin, margin)
                setMoveStyle(500, BounceInterpolator())
                setView(currentView)
                setViewStateListener(object : FloatWindowListener {
                    override fun onDismiss() {

                    }

                    override fun onHidden() {
                        getCallback(id)?.onHidden(id)
                    }

                    override fun onMoved(mFloatView: FloatView) {
                        // Dragging stores the new position in the shared fields, so later layouts
                        // and updates start from it.
                        positionX = mFloatView.getX()
                        positionY = mFloatView.getY()
                    }

                    override fun onShow() {
                        getCallback(id)?.onShown(id)
                    }

                    override fun onRemoved() {
                        super.onRemoved()
                    }

                    override fun onAttached() {
                        super.onAttached()
                    }

                    override fun onPositionChanged(x: Int, y: Int) {
                        super.onPositionChanged(x, y)
                    }

                })
                build()
            }
        }
    }

    private val screenHeight by lazy {
        getScreenHeight()
    }
    private val screenWidth by lazy {
        getScreenWidth()
    }
    private val positionXStore = PrefDelegate(SpKeyProvider("float_wnd_x"), Int::class.javaObjectType, -1)

    private var positionX: Int by positionXStore
    private val positionYStore = PrefDelegate(SpKeyProvider("float_wnd_y"), Int::class.javaObjectType, -1)

    private var positionY: Int by positionYStore
    fun layoutWindow(id: String) {
        views[id]?.apply {
            // measure(0, 0) passes unspecified specs, so measuredWidth and measuredHeight become
            // the view's preferred size for the snapping below.
            measure(0, 0)
            // Example with screenWidth 1080 and a view width of 200: X below 540 snaps to 3,
            // otherwise to 1080 - 200 - 3 = 877. The default -1 always snaps left.
            if (positionX < screenWidth / 2) {
                if (positionX != margin) {
                    positionX = margin
                }
            } else {
                if (positionX != screenWidth - measuredWidth - margin) {
                    positionX = screenWidth - measuredWidth - margin
                }
            }
            // -1 is the stored default. Example with screenHeight 2000, a view height of 200 and
            // 100dp = 300px: Y becomes 2000 - 200 - 300 = 1500.
            if (positionY == -1 || positionY + measuredHeight > screenHeight) {
                positionY = screenHeight - measuredHeight - 100f.dpToPx()
            } else {
                if (positionY < 0) {
                    positionY = 100
                }
            }
        }
    }

    override fun attach(id: String, lifecycleOwner: Lifecycle, view: View) {
        activeIds.add(id)
        // Lifecycle and callback are replaced even when the window already exists.
        lifecycles[id] = lifecycleOwner
        callbacks[id] = createCallback(id)
        // If a window with this tag already exists, its view is kept and onAttached is not sent
        // again.
        if (FloatWindowManager.get(id) != null) {
            return
        }
        views[id] = view
        layoutWindow(id)
        bindTips(id)
        showFloatWindow(id)
        getCallback(id)?.onAttached(id)
    }


    fun hideWindow(id: String) {
        // Posted to run later on the main thread, so the hide happens after the current call
        // returns.
        ThreadUtils.runOnMainThreadLater {
            getFloatWindow(id)?.hide()
        }
    }

    fun showWindow(id: String) {
        ThreadUtils.runOnMainThreadLater {
            getFloatWindow(id)?.show()
        }
    }


    fun update(id: String) {
        ThreadUtils.runOnMainThreadLater {
            getFloatWindow(id)?.updatePosition(positionX, positionY)
        }
    }

    override fun releaseFirst() {
        val id = getFirstActiveId() ?: return
        // The manager stops listening before the timer is released, then removeTimer drops all
        // per-id state.
        getTimer(id)?.removeListener(this)
        getTimer(id)?.release()
        removeTimer(id)
    }

    override fun onVisibilityChange(id: String) {
        getTimer(id)?.let {
            it.control()?.run {
                // The window is hidden only when it is showing and the control asks to hide, and
                // shown only when it is hidden and the control does not.
                if (isShowing(id)) {
                    if (shouldHide()) {
                        ThreadUtils.runOnMainThreadLater {
                            hideWindow(id)
                        }
                    }
                } else {
                    if (!shouldHide()) {
                        ThreadUtils.runOnMainThreadLater {
                            showWindow(id)
                        }
                    }
                }
            }
        }
    }

    override fun onTimeMax(current: Float, total: Float, id: String) {
        getFloatWindow(id)?.let {
            views[id]?.run {
                // Nothing is drawn while the window is hidden. post runs the update on the view's
                // UI thread.
                if (it.isShowing()) {
                    post {
                        // The bar's max is set from current, not total.
                        setProgressMax(this, current)
                    }
                }
            }
        }
    }

    override fun onTimerStart(current: Float, total: Float, id: String) {
        super.onTimerStart(current, total, id)
    }

    override fun onTimerPause(current: Float, total: Float, id: String) {
        super.onTimerPause(current, total, id)
    }

    override fun onTimerStop(current: Float, total: Float, remaining: Float, id: String) {
        // Stopping ends the id's session entirely: its duration is cached, the maps are cleared
        // and its window is destroyed.
        removeTimer(id)
    }

    override fun onTimerTick(current: Float, total: Float, remaining: Float, id: String) {
        getFloatWindow(id)?.let {
            views[id]?.run {
                // Progress is drawn only while visible, so a window that is shown again keeps its
                // old value until the next tick.
                if (it.isShowing()) {
                    post { setProgress(this, current) }
                }
            }
        }
    }

    override fun onTimerResume(current: Float, total: Float, id: String) {
        super.onTimerResume(current, total, id)
    }

    override fun onTimerReset(current: Float, total: Float, id: String) {
        super.onTimerReset(current, total, id)
    }
}
