// Stand-in for XPopup's button and image-viewer listeners (com.lxj:xpopup, not served by Maven Central).
package com.lxj.xpopup.interfaces

import com.lxj.xpopup.impl.ImageViewerPopupView

fun interface OnConfirmListener {
    fun onConfirm()
}

fun interface OnCancelListener {
    fun onCancel()
}

fun interface OnInputConfirmListener {
    fun onConfirm(text: String?)
}

fun interface OnSrcViewUpdateListener {
    fun onSrcViewUpdate(popupView: ImageViewerPopupView, position: Int)
}
