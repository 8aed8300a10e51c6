/*
 * Base for ViewPager page animations. transformPage resets the page's transform properties, then
 * lets the subclass apply its effect, then runs an optional post hook. The reset comes first
 * because each page view keeps its rotation, scale and pivot from the previous frame.
 */
package com.miroto.utillibrary.browser.transforms

import android.view.View
import androidx.viewpager.widget.ViewPager

abstract class ABaseTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        resetPage(page, position)
        applyTransform(page, position)
        onPostTransform(page, position)
    }

    protected fun resetPage(page: View, position: Float) {
        val width = page.width.toFloat()
        page.rotationX = 0f
        page.rotationY = 0f
        page.rotation = 0f
        page.scaleX = 1f
        page.scaleY = 1f
        page.pivotX = 0f
        page.pivotY = 0f
        page.translationY = 0f
        // -width*position cancels the pager's own slide: a 400 px page at position 1 shifts -400
        // px onto the current slot. Subclasses returning true keep the normal slide.
        page.translationX = if (isTranslationDisabled()) 0f else -width * position
        if (isFadeEnabled()) {
            // Pages at or beyond one full page of offset are hidden.
            page.alpha = if (position <= -1f || position >= 1f) 0f else 1f
        } else {
            page.alpha = 1f
        }
    }

    open fun isTranslationDisabled() = false

    protected fun isFadeEnabled() = true

    protected abstract fun applyTransform(page: View, position: Float)

    protected open fun onPostTransform(page: View, position: Float) {}

    companion object {
        fun max(a: Float, b: Float): Float {
            return if (a < b) b else a
        }
    }

}
