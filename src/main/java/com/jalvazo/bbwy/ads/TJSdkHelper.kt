/*
 * showAd initialises TJSDK once with the first resource key and secret and the user id, then shows
 * it on the top activity with the given oaid.
 */
package com.jalvazo.bbwy.ads

import com.fc.tjcpl.sdk.TJSDK
import com.jalvazo.bbwy.R
import com.miroto.mumulibrary.extentions.getString
import com.miroto.mumulibrary.manager.ActivityStackManager

object TJSdkHelper {

    @Volatile
    private var initialized = false

    fun initSdk(appId: String, appKey: String, uId: Long) {
        // Only the first call's values reach TJSDK.init; later calls return here whatever they
        // pass.
        if (initialized) {
            return
        }
        initialized = true
        TJSDK.init(appId, appKey, uId.toString())
    }

    fun showAd(uId: Long, oaid: String) {
        initSdk(getString(R.string.h5_ad_app_key_1), getString(R.string.h5_ad_app_secret_1), uId)
        TJSDK.show(ActivityStackManager.getTopActivity(), oaid)
    }
}
