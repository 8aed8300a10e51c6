// Stand-in for TogetherAd's splash helper (not served by Maven Central): it plays nothing and reports the
// splash ad of the provider the weights pick as loaded, shown and dismissed.
package com.ifmvo.togetherad.core.helper

import android.app.Activity
import android.view.ViewGroup
import com.ifmvo.togetherad.core.TogetherAd
import com.ifmvo.togetherad.core.listener.SplashListener

object AdHelperSplash {
    fun show(activity: Activity, alias: String, ratioMap: Map<String, Int>, container: ViewGroup, listener: SplashListener) {
        val provider = TogetherAd.pick(ratioMap)
        if (provider == null) {
            listener.onAdFailedAll("no provider for $alias")
            return
        }
        listener.onAdStartRequest(provider)
        listener.onAdLoaded(provider)
        listener.onAdExposure(provider)
        activity.runOnUiThread { listener.onAdDismissed(provider) }
    }
}
