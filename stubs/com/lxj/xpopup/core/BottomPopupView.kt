// Stand-in for XPopup's bottom sheet popup (com.lxj:xpopup, not served by Maven Central): full width, at the
// bottom of the screen.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity

abstract class BottomPopupView(context: Context) : BasePopupView(context) {
    override fun popupLayoutParams(info: PopupInfo): LayoutParams =
        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
}
