/*
 * Slides pages normally while tilting each one about its top-centre point by -15 degrees per page
 * of offset.
 */
package com.miroto.utillibrary.browser.transforms

import android.view.View

/**
 * Rotation at the top.
 */
class RotateUpTransformer : ABaseTransformer() {
    override fun isTranslationDisabled() = true

    override fun applyTransform(page: View, position: Float) {
        page.pivotX = 0.5f * page.width
        page.pivotY = 0.0f
        page.translationX = 0.0f
        page.rotation = position * ROT_MOD
    }

    companion object {
        private const val ROT_MOD = -15f
    }
}
