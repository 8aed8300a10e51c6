package com.miroto.utillibrary.browser.transforms

import android.view.View

/**
 * The pager's plain slide: pages move with the scroll and are left as they are.
 */
class DefaultTransformer : ABaseTransformer() {

    override fun isTranslationDisabled() = true

    override fun applyTransform(page: View, position: Float) {
    }
}
