package com.miroto.mumulibrary.tool.floatwindow

import android.view.WindowManager

/**
 * Position of a float window on the screen, in px from the top left corner.
 */
class FloatView internal constructor(private val params: WindowManager.LayoutParams) {
    fun getX(): Int = params.x
    fun getY(): Int = params.y
}
