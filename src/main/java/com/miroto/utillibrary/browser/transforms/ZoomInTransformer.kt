package com.miroto.utillibrary.browser.transforms

import android.view.View
import kotlin.math.abs

/**
 * Pages grow from nothing as they come in and shrink away as they leave, about their centre.
 */
class ZoomInTransformer : ABaseTransformer() {

    override fun applyTransform(page: View, position: Float) {
        // Position -0.5 and 0.5 both give half size.
        val scale = if (position < 0) position + 1f else abs(1f - position)
        page.scaleX = scale
        page.scaleY = scale
        page.pivotX = page.width * 0.5f
        page.pivotY = page.height * 0.5f
    }
}
