/*
 * Callbacks for a float window's state; the first four must be implemented, the last three default
 * to doing nothing.
 */
package com.miroto.mumulibrary.tool.floatwindow

/**
 * State changes of a [FloatWindow].
 */
interface FloatWindowListener {
    fun onShow()
    fun onHidden()
    fun onDismiss()
    fun onMoved(mFloatView: FloatView)
    fun onPositionChanged(x: Int, y: Int) {}
    fun onAttached() {}
    fun onRemoved() {}
}
