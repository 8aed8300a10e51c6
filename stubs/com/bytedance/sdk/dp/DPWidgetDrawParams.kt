// Stand-in for the Pangle content-feed SDK's draw-feed parameters (not served by Maven Central): the title
// margin and the listener are used by the plain feed view; the close button and content type have no
// counterpart there.
package com.bytedance.sdk.dp

import android.view.View

class DPWidgetDrawParams private constructor() {
    var titleTopMargin = 0
        private set
    var listener: IDPDrawListener? = null
        private set

    fun titleTopMargin(margin: Int) = apply { titleTopMargin = margin }
    fun hideClose(hide: Boolean, onClose: View.OnClickListener?) = this
    fun drawContentType(type: Int) = this
    fun listener(listener: IDPDrawListener) = apply { this.listener = listener }

    companion object {
        @JvmStatic
        fun obtain() = DPWidgetDrawParams()
    }
}
