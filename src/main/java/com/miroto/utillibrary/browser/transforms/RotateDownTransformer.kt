/*
 * Slides pages normally while swinging each one about its bottom-centre point.
 */
package com.miroto.utillibrary.browser.transforms

import android.view.View

/**
 * Rotation at the bottom.
 */
class RotateDownTransformer : ABaseTransformer() {
    override fun isTranslationDisabled() = true

    override fun applyTransform(page: View, position: Float) {
        val width = page.width.toFloat()
        val height = page.height.toFloat()
        page.pivotX = 0.5f * width
        page.pivotY = height
        // With ROT_MOD at -15 the angle is position*18.75 degrees, so position 1 gives 18.75 and
        // -0.5 gives -9.375.
        page.rotation = position * ROT_MOD * -1.25f
    }

    companion object {
        private const val ROT_MOD = -15f
    }
}
