// Stand-in for XPopup's centred popup (com.lxj:xpopup, not served by Maven Central): placed in the middle of
// the screen, at most 80% of the window wide.
package com.lxj.xpopup.core

import android.content.Context
import com.lxj.xpopup.util.XPopupUtils

abstract class CenterPopupView(context: Context) : BasePopupView(context) {
    override fun getMaxWidth(): Int = (XPopupUtils.getWindowWidth(context) * 0.8f).toInt()
}
