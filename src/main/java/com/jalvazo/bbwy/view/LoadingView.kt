/*
 * Keeps a ProgressBar, a full-size message TextView and the caller's own children in one
 * FrameLayout. Each public call goes through showState, which passes every view through switch.
 * Children declared in the layout are added after this constructor runs, so they draw above the
 * two overlay views and stay visible until a state call hides them.
 */
package com.jalvazo.bbwy.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Wraps the content declared inside it in the layout and lays a loading, empty or error state over
 * it. The Boolean of the show/hide calls asks for a fade instead of an instant switch. A tap on the
 * error state goes to the retry listener.
 */
class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val progress = ProgressBar(context)
    private val message = TextView(context).apply { gravity = Gravity.CENTER }
    private var retryListener: ((View) -> Unit)? = null

    var isLoading = false
        private set

    init {
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(message, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Taps on the empty text do nothing. Only the error text reaches the retry listener, and
        // nothing happens if no listener is set.
        message.setOnClickListener { v -> if (message.text == ERROR) retryListener?.invoke(v) }
        // contentViews() finds no children yet, so this only hides the progress bar and the
        // message.
        showState(progress = false, text = null, content = true, anim = false)
    }

    /**
     * Recomputed on every call, so children added after construction are covered. Identity checks
     * leave out the two overlay views.
     */
    private fun contentViews() = (0 until childCount).map { getChildAt(it) }.filter { it !== progress && it !== message }

    private fun switch(view: View, visible: Boolean, anim: Boolean) {
        // Cancels a running fade so it cannot finish after a later state change. Hiding a view,
        // and showing one that is already visible, is always instant with alpha back at 1.
        view.animate().cancel()
        if (visible && anim && view.visibility != View.VISIBLE) {
            view.alpha = 0f
            view.visibility = View.VISIBLE
            view.animate().alpha(1f).setDuration(200).start()
        } else {
            view.alpha = 1f
            view.visibility = if (visible) View.VISIBLE else View.INVISIBLE // hidden content keeps its layout
        }
    }

    private fun showState(progress: Boolean, text: String?, content: Boolean, anim: Boolean) {
        isLoading = progress
        switch(this.progress, progress, anim)
        message.text = text
        switch(message, text != null, anim)
        contentViews().forEach { switch(it, content, anim) }
    }

    /**
     * Ignores fading: the loading state always appears at once.
     */
    fun showLoading() = showState(progress = true, text = null, content = false, anim = false)

    fun hideLoading(anim: Boolean = false) = showContent(anim)

    fun showContent(anim: Boolean = false) = showState(progress = false, text = null, content = true, anim = anim)

    fun showEmpty(anim: Boolean = false) = showState(progress = false, text = EMPTY, content = false, anim = anim)

    fun showError(anim: Boolean = false) = showState(progress = false, text = ERROR, content = false, anim = anim)

    /**
     * show, startLoading, hide, hideLoading and finishLoading only forward to showLoading or
     * showContent.
     */
    fun show() = showLoading()

    fun hide(anim: Boolean = false) = showContent(anim)

    fun startLoading() = showLoading()

    fun finishLoading(anim: Boolean = false) = showContent(anim)

    fun setOnRetryClickListener(listener: (View) -> Unit) {
        retryListener = listener
    }

    private companion object {
        const val EMPTY = "暂无数据"
        const val ERROR = "加载失败，点击重试"
    }
}
