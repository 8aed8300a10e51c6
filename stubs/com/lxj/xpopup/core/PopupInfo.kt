// Stand-in for XPopup's popup options holder (com.lxj:xpopup, not served by Maven Central).
package com.lxj.xpopup.core

import android.view.View
import com.lxj.xpopup.interfaces.XPopupCallback

/**
 * Unlike XPopup's holder, it has no animation or drag options.
 */
class PopupInfo {
    @JvmField var atView: View? = null
    @JvmField var hasShadowBg = true
    @JvmField var hasStatusBarShadow = false
    @JvmField var autoOpenSoftInput = false
    @JvmField var isDismissOnBackPressed = true
    @JvmField var isDismissOnTouchOutside = true
    @JvmField var autoDismiss = true
    @JvmField var isCenterHorizontal = false
    @JvmField var isDestroyOnDismiss = false
    @JvmField var offsetX = 0
    @JvmField var offsetY = 0
    @JvmField var xPopupCallback: XPopupCallback? = null
}
