package com.miroto.mumulibrary.appinfo

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Reports when the soft keyboard opens or closes over a watched view: it counts as open while the
 * visible part of the window is more than a quarter shorter than the view's root.
 */
class KeyboardWatcher(private val activity: Activity) {

    private var view: View? = null
    private var listener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var shown = false

    fun watch(view: View, onChange: (Boolean) -> Unit) {
        release()
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val frame = Rect()
            activity.window.decorView.getWindowVisibleDisplayFrame(frame)
            val height = view.rootView.height
            val isShown = height - frame.bottom > height / 4
            if (isShown != shown) {
                shown = isShown
                onChange(isShown)
            }
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        this.view = view
        listener = layoutListener
    }

    fun release() {
        listener?.let { view?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        listener = null
        view = null
    }
}
