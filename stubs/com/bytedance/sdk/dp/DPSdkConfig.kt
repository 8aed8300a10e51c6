// Stand-in for the Pangle content-feed SDK's configuration (not served by Maven Central): only the init
// listener matters, since nothing is fetched.
package com.bytedance.sdk.dp

class DPSdkConfig private constructor(val initListener: InitListener?) {
    fun interface InitListener {
        fun onInitComplete(isSuccess: Boolean, message: String?)
    }

    class Builder {
        private var initListener: InitListener? = null

        fun debug(debug: Boolean) = this
        fun disableABTest(disable: Boolean) = this
        fun needInitAppLog(need: Boolean) = this
        fun initListener(listener: InitListener) = apply { initListener = listener }
        fun build() = DPSdkConfig(initListener)
    }
}
