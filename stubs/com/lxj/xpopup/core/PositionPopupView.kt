// Stand-in for XPopup's freely placed popup (com.lxj:xpopup, not served by Maven Central): offsetX/offsetY from
// the top left, or centred across when isCenterHorizontal.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity

abstract class PositionPopupView(context: Context) : BasePopupView(context) {
    override fun popupLayoutParams(info: PopupInfo): LayoutParams {
        val gravity = Gravity.TOP or if (info.isCenterHorizontal) Gravity.CENTER_HORIZONTAL else Gravity.START
        return LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity).apply {
            topMargin = info.offsetY
            if (!info.isCenterHorizontal) leftMargin = info.offsetX
        }
    }
}
