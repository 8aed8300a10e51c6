// Stand-in for the voice-read ad SDK's load listener (not served by Maven Central).
package com.xlx.speech.voicereadsdk.entrance

interface VoiceAdLoadListener {
    fun onAdLoadSuccess(eCPM: Float, maxReadNum: Int, surplusReadNum: Int)
    fun onAdLoadError(errorCode: Int, errorMsg: String)
}
