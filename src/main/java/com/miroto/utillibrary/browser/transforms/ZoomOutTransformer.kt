package com.miroto.utillibrary.browser.transforms

import android.view.View
import kotlin.math.abs

/**
 * Pages grow and fade out as they leave and come in large, settling at their own size.
 */
class ZoomOutTransformer : ABaseTransformer() {

    override fun applyTransform(page: View, position: Float) {
        // Position 0.5 gives 1.5 times the size at half opacity.
        val scale = 1f + abs(position)
        page.scaleX = scale
        page.scaleY = scale
        page.pivotX = page.width * 0.5f
        page.pivotY = page.height * 0.5f
        page.alpha = if (position < -1f || position > 1f) 0f else 1f - (scale - 1f)
    }
}
