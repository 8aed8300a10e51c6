// Stand-in for the XianWan offer-wall SDK's set-up (not served by Maven Central): it keeps the application
// context, from which XWADPage opens the wall; no wall server is reached.
package com.xianwan.sdklibrary.helper

import android.content.Context

object XWAdSdk {
    internal var context: Context? = null
        private set

    @JvmStatic
    fun init(context: Context, appId: String, appSecret: String) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun showLOG(show: Boolean) {}
}
