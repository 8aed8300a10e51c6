/*
 * Wraps click listeners so a click is dropped while the ClickGuard flag, shared by every view,
 * awaits its posted reset.
 */
package com.miroto.mumulibrary.extentions

import android.view.View

/**
 * 设置防重复点击的监听器，通过 ClickGuard.tryClick 过滤点击。
 */
fun <T : View> T.setSafeClickListener(click: (T) -> Unit) {
    setOnClickListener { onSafeClick(click, it) }
}

private fun <T : View> onSafeClick(click: (T) -> Unit, view: View) {
    if (ClickGuard.tryClick(view)) {
        @Suppress("UNCHECKED_CAST")
        click(view as T)
    }
}
