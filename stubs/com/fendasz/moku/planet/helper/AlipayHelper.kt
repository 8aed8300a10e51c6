// Stand-in for the Moku offer-wall SDK's Alipay mini-app opener (not served by Maven Central): there is no
// Alipay client to hand the task to, so nothing opens.
package com.fendasz.moku.planet.helper

import android.app.Activity

class AlipayHelper private constructor() {
    fun atformapiartapp(activity: Activity, url: String?) {}

    companion object {
        private val instance = AlipayHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
