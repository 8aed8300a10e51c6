// Stand-in for the voice-read ad SDK's show listener (not served by Maven Central).
package com.xlx.speech.voicereadsdk.entrance

import com.xlx.speech.voicereadsdk.bean.AdReward

open class SimpleVoiceAdListener {
    open fun onAdClose() {}
    open fun onAdError(errorCode: Int) {}
    open fun onRewardVerify(tagId: String, iCPM: Float, stepNum: Int, isMultipleReward: Boolean) {}
    open fun getRewardInfo(iCPM: Float, adReward: AdReward, stepNum: Int, isMultipleReward: Boolean): AdReward =
        adReward
}
