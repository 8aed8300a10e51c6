// Stand-in for the voice-read ad SDK's configuration (not served by Maven Central): nothing is kept, since
// no ad server is reached.
package com.xlx.speech.voicereadsdk.bean

class VoiceConfig private constructor() {
    class Builder {
        fun appId(appId: String) = this
        fun appSecret(appSecret: String) = this
        fun showToast(show: Boolean) = this
        fun debug(debug: Boolean) = this
        fun build() = VoiceConfig()
    }
}
