// Stand-in for the voice-read ad SDK's ad slot (not served by Maven Central).
package com.xlx.speech.voicereadsdk.bean

class AdSlot private constructor(val resourceId: String) {
    class Builder {
        private var resourceId = ""

        fun resourceId(resourceId: String) = apply { this.resourceId = resourceId }
        fun setUserId(userId: String) = this
        fun setMediaExtra(mediaExtra: String) = this
        fun build() = AdSlot(resourceId)
    }
}
