// Stand-in for the Moku offer-wall SDK's WeChat mini-program opener (not served by Maven Central): there is
// no WeChat client to hand the task to, so nothing opens.
package com.fendasz.moku.planet.helper

import android.app.Activity

class WechatHelper private constructor() {
    fun toMiniProgram(wxAppId: String, path: String?, activity: Activity) {}

    companion object {
        private val instance = WechatHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
