package com.miroto.mumulibrary.extentions

import android.view.View

/**
 * One flag shared by every view: a click anywhere blocks all guarded views until reset.
 */
object ClickGuard {
    // 标记是否允许重新点击
    @Volatile
    private var clickEnabled = true

    // 重置点击状态的Runnable
    private val resetClickRunnable = Runnable {
        clickEnabled = true
    }

    /**
     * 尝试点击，如果当前允许点击则标记为不可点击，并通过 view.post 恢复
     * @param view 用于 post 的视图（通常为被点击的视图）
     * @return 是否允许此次点击并已标记
     */
    fun tryClick(view: View): Boolean {
        if (clickEnabled) {
            clickEnabled = false
            // Re-enabled when the posted runnable runs on the UI thread, so only clicks handled
            // before then are rejected.
            view.post(resetClickRunnable)
            return true
        }
        return false
    }
}
