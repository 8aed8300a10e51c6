package com.miroto.utillibrary.skin

/**
 * A view that takes the current skin when told the skin changed (see SkinHelper.observeSettingChange).
 */
interface SkinView {
    fun refreshSkin()
}
