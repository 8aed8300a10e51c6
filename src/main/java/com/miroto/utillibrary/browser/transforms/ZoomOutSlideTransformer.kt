/*
 * Shrinks and fades pages as they leave the centre, nudging them inward. Pages more than one page
 * away keep the base reset's values.
 */
package com.miroto.utillibrary.browser.transforms

import android.view.View

class ZoomOutSlideTransformer : ABaseTransformer() {
    override fun applyTransform(page: View, position: Float) {
        if (position < -1 || position > 1) {
            return
        }
        val height = page.height.toFloat()
        val width = page.width.toFloat()
        // Scale falls with distance but never below 0.85: position 0.1 gives 0.9, and position 0.5
        // gives 0.85.
        val scale = MIN_SCALE.coerceAtLeast(1 - Math.abs(position))
        val vertMargin = height * (1 - scale) / 2
        val horzMargin = width * (1 - scale) / 2
        page.pivotY = 0.5f * height
        page.pivotX = 0.5f * width
        if (position < 0) {
            // Moving the shrunk page toward the centre narrows the gap that scaling opens.
            page.translationX = horzMargin - vertMargin / 2
        } else {
            page.translationX = -horzMargin + vertMargin / 2
        }

        // Scale the page down (between MIN_SCALE and 1)
        page.scaleX = scale
        page.scaleY = scale

        // Fade the page relative to its size.
        page.alpha = (MIN_ALPHA +
                (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA))
    }

    companion object {
        /**
         * Alpha runs linearly from 0.5 at scale 0.85 to 1 at scale 1; scale 0.9 gives about 0.67.
         */
        private const val MIN_SCALE = 0.85f
        private const val MIN_ALPHA = 0.5f
    }
}
