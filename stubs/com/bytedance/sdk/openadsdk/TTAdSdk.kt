// Stand-in for the Pangle ad SDK's entry point and init callback type (not served by Maven Central): no SDK
// is loaded and no ad is fetched; init hands out a manager and reports success.
package com.bytedance.sdk.openadsdk

import android.content.Context

object TTAdSdk {
    interface InitCallback {
        fun success()
        fun fail(code: Int, msg: String)
    }

    private var adManager: TTAdManager? = null

    @JvmStatic
    fun init(context: Context, config: TTAdConfig, callback: InitCallback) {
        adManager = TTAdManager()
        callback.success()
    }

    @JvmStatic
    fun isInitSuccess(): Boolean = adManager != null

    @JvmStatic
    fun getAdManager(): TTAdManager? = adManager
}
