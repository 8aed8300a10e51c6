/*
 * showAd initialises XSSDK once with the second resource key and secret and the user id, then
 * shows it on the top activity with the given oaid.
 */
package com.jalvazo.bbwy.ads

import com.lingku.xuanshang.XSSDK
import com.jalvazo.bbwy.R
import com.miroto.mumulibrary.extentions.getString
import com.miroto.mumulibrary.manager.ActivityStackManager

object XSSdkHelper {

    @Volatile
    private var initialized = false

    fun initSdk(appId: String, appKey: String, uId: Long) {
        // Only the first call's values reach XSSDK.init; later calls return here whatever they
        // pass.
        if (initialized) {
            return
        }
        initialized = true
        XSSDK.init(appId, appKey, uId.toString())
    }

    fun showAd(uId: Long, oaid: String) {
        initSdk(getString(R.string.h5_ad_app_key_2), getString(R.string.h5_ad_app_secret_2), uId)
        XSSDK.show(ActivityStackManager.getTopActivity(), oaid)
    }
}
