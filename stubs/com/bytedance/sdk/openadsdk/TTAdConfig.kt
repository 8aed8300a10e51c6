// Stand-in for the Pangle ad SDK's configuration (not served by Maven Central). Nothing is kept: no ad is
// fetched or shown, so the ids and display options have nothing to act on.
package com.bytedance.sdk.openadsdk

class TTAdConfig private constructor() {
    class Builder {
        fun appId(appId: String) = this
        fun appName(appName: String) = this
        fun debug(debug: Boolean) = this
        fun titleBarTheme(theme: Int) = this
        fun allowShowNotify(allow: Boolean) = this
        fun directDownloadNetworkType(vararg types: Int) = this
        fun build() = TTAdConfig()
    }
}
