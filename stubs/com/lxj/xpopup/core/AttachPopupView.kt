// Stand-in for XPopup's popup attached to a view (com.lxj:xpopup, not served by Maven Central): shown just below
// the atView given to the builder (above it when there is no room below).
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout

abstract class AttachPopupView(context: Context) : BasePopupView(context) {

    override fun popupLayoutParams(info: PopupInfo): LayoutParams =
        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START)

    override fun onShellLaidOut(shell: FrameLayout, info: PopupInfo) {
        val atView = info.atView ?: return
        val at = IntArray(2).also { atView.getLocationOnScreen(it) }
        val origin = IntArray(2).also { shell.getLocationOnScreen(it) }
        val below = at[1] - origin[1] + atView.height + info.offsetY
        val top = if (below + height > shell.height && at[1] - origin[1] - height >= 0) at[1] - origin[1] - height else below
        val left = (at[0] - origin[0] + info.offsetX).coerceIn(0, maxOf(0, shell.width - width))
        val lp = layoutParams as LayoutParams
        if (lp.topMargin != top || lp.leftMargin != left) {
            lp.topMargin = top
            lp.leftMargin = left
            post { requestLayout() }
        }
    }
}
