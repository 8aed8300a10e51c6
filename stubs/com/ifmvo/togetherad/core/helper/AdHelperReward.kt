// Stand-in for TogetherAd's reward video helper (not served by Maven Central): it plays nothing and reports
// the video of the provider the weights pick as loaded, shown, completed, rewarded and closed.
package com.ifmvo.togetherad.core.helper

import android.app.Activity
import com.ifmvo.togetherad.core.TogetherAd
import com.ifmvo.togetherad.core.listener.RewardListener

class AdHelperReward(
    private val activity: Activity,
    private val alias: String,
    private val ratioMap: Map<String, Int>,
    private val listener: RewardListener
) {
    private var provider: String? = null

    fun load() {
        provider = TogetherAd.pick(ratioMap)
        val type = provider ?: return listener.onAdFailedAll("no provider for $alias")
        listener.onAdStartRequest(type)
        listener.onAdVideoCached(type)
        listener.onAdLoaded(type)
    }

    fun show(): Boolean {
        val type = provider ?: return false
        activity.runOnUiThread {
            listener.onAdShow(type)
            listener.onAdExpose(type)
            listener.onAdVideoComplete(type)
            listener.onAdRewardVerify(type)
            listener.onAdClose(type)
        }
        return true
    }
}
