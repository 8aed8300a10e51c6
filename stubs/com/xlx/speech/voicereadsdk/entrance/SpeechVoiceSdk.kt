// Stand-in for the voice-read ad SDK's entry point (not served by Maven Central). It plays nothing: a load
// reports one ad ready, and showing it reports the reading done (step 1) and rewarded, then closed. The eCPM it
// reports is that of the ad it stands for: the system property xlx.ecpm (default 600).
package com.xlx.speech.voicereadsdk.entrance

import android.content.Context
import com.xlx.speech.voicereadsdk.bean.AdReward
import com.xlx.speech.voicereadsdk.bean.AdSlot
import com.xlx.speech.voicereadsdk.bean.VoiceConfig

object SpeechVoiceSdk {
    private var initialized = false
    private val adManager = AdManager()

    @JvmStatic
    fun init(context: Context, config: VoiceConfig) {
        initialized = true
    }

    @JvmStatic
    fun getAdManger(): AdManager = adManager

    class AdManager internal constructor() {
        private var loaded: AdSlot? = null
        private val eCPM: Float get() = System.getProperty("xlx.ecpm")?.toFloatOrNull() ?: 600f

        fun loadVoiceAd(context: Context, adSlot: AdSlot, listener: VoiceAdLoadListener) {
            if (!initialized) return listener.onAdLoadError(-1, "SpeechVoiceSdk.init was not called")
            loaded = adSlot
            listener.onAdLoadSuccess(eCPM, 1, 1)
        }

        fun showVoiceAd(context: Context, listener: SimpleVoiceAdListener) {
            val slot = loaded ?: return listener.onAdError(-1)
            loaded = null
            listener.getRewardInfo(eCPM, AdReward("", 0f), 1, false)
            listener.onRewardVerify(slot.resourceId, eCPM, 1, false)
            listener.onAdClose()
        }
    }
}
