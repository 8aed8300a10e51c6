package com.miroto.utillibrary.skin

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.miroto.utillibrary.controller.SkinHelper

/**
 * A LinearLayout whose background is the current skin; refreshSkin takes the skin again (the
 * screen registers it with SkinHelper.observeSettingChange).
 */
class LinearLayoutSkin @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), SkinView {

    init {
        refreshSkin()
    }

    override fun refreshSkin() {
        background = SkinHelper.getCurrentDrawable(context)
    }
}
