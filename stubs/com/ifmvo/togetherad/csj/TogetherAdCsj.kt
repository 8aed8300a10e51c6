// Stand-in for TogetherAd's CSJ (Pangle) provider set-up (not served by Maven Central): no SDK is loaded;
// init reports success through the given callback.
package com.ifmvo.togetherad.csj

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdSdk

object TogetherAdCsj {
    var idMapCsj: Map<String, String> = emptyMap()
        private set
    private var initCallback: TTAdSdk.InitCallback? = null

    fun setIdMapCsj(map: Map<String, String>) {
        idMapCsj = map
    }

    fun setInitCallback(callback: TTAdSdk.InitCallback) {
        initCallback = callback
    }

    fun init(context: Context, providerType: String, appId: String, appName: String) {
        initCallback?.success()
    }
}
