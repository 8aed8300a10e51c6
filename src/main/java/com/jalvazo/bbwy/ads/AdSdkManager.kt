/*
 * Initializes the ad SDK once and keeps its manager for reuse: initAdSdk either answers at once
 * from the stored manager or starts an SDK init in a background coroutine and reports the outcome
 * through the callback, with configuration read from string resources.
 */
package com.jalvazo.bbwy.ads

import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.jalvazo.bbwy.R
import com.miroto.mumulibrary.extentions.CoroutineUtils
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.getString
import com.miroto.mumulibrary.manager.ActivityStackManager

object AdSdkManager {
    /**
     * Null until an init succeeds; a non-null value makes later initAdSdk calls skip the SDK
     * entirely.
     */
    var adManager: TTAdManager? = null

    fun initAdSdk(callback: (Boolean)->Unit) {
        if (adManager == null) {
            // For a fresh init the callback fires only after the SDK responds, so callers must not
            // assume it has run when initAdSdk returns.
            CoroutineUtils.launchInBackground {
                TTAdSdk.init(
                    ActivityStackManager.getApplicationContext(),
                    TTAdConfig.Builder()
                        .debug(false)
                        .appId(R.string.toutiao_app_id.getString())
                        .appName(R.string.toutiao_app_name.getString())
                        .titleBarTheme(0) //落地页主题 深色/浅色
                        .allowShowNotify(true)
                        .directDownloadNetworkType(
                            4,
                            5,
                            3//允许直接下载的网络状态集合
                        )
                        .build(),
                    object : TTAdSdk.InitCallback {
                        override fun fail(code: Int, msg: String) {
                            Log.e(("code:" + code + " " + "msg:" + msg))
                            callback.invoke(false)
                        }

                        override fun success() {
                            adManager = TTAdSdk.getAdManager()
                            // Reports false if the SDK succeeded yet gave no manager, which leaves
                            // adManager null so the next call tries init again.
                            callback.invoke(adManager != null)
                        }
                    })
            }
        } else {
            callback.invoke(true)
        }
    }
}
