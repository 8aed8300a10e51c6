// Stand-in for the voice-read ad SDK's reward description (not served by Maven Central).
package com.xlx.speech.voicereadsdk.bean

class AdReward(var rewardName: String, var rewardCount: Float)
