package com.miroto.utillibrary.browser.transforms

import android.view.View
import kotlin.math.abs

/**
 * Creates a depth effect through the alpha and scale properties.
 * The depth effect is only applied for sliding left.
 */
class DepthPageTransformer : ABaseTransformer() {
    override fun isTranslationDisabled() = true

    override fun applyTransform(page: View, position: Float) {
        // The current and outgoing pages move with the pager at full size.
        if (position <= 0f) {
            page.translationX = 0f
            page.scaleX = 1f
            page.scaleY = 1f
        } else if (position <= 1f) { // (0, 1]
            // Position 0.5 gives scale 0.875 and alpha 0.5. The incoming page stays put while it
            // grows.
            val scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - abs(position))
            page.alpha = 1 - position
            page.pivotY = 0.5f * page.height
            page.translationX = page.width * -position
            page.scaleX = scaleFactor
            page.scaleY = scaleFactor
        }
    }

    companion object {
        private const val MIN_SCALE = .75f
    }
}
