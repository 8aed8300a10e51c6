// Stand-in for the Pangle ad SDK's init callback type (not served by Maven Central).
package com.bytedance.sdk.openadsdk

object TTAdSdk {
    interface InitCallback {
        fun success()
        fun fail(code: Int, msg: String)
    }
}
