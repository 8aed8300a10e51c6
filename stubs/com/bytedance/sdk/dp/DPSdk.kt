// Stand-in for the Pangle content-feed SDK's entry point (not served by Maven Central): init reports success
// at once, and the factory makes draw-feed widgets that show a plain view (see IDPWidget).
package com.bytedance.sdk.dp

import android.content.Context

object DPSdk {
    interface IDPWidgetFactory {
        fun createDraw(params: DPWidgetDrawParams): IDPWidget
    }

    private val factory = object : IDPWidgetFactory {
        override fun createDraw(params: DPWidgetDrawParams): IDPWidget = DrawWidget(params)
    }

    @JvmStatic
    fun init(context: Context, token: String, config: DPSdkConfig) {
        config.initListener?.onInitComplete(true, null)
    }

    @JvmStatic
    fun factory(): IDPWidgetFactory = factory
}
