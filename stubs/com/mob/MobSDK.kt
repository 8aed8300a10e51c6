// Stand-in for MobSDK, the share/sign-in SDK's core (not served by Maven Central): it keeps the privacy grant
// and the context; nothing is sent anywhere.
package com.mob

import android.content.Context

object MobSDK {
    var context: Context? = null
        private set
    var policyGranted = false
        private set

    @JvmStatic
    fun submitPolicyGrantResult(granted: Boolean, callback: Any?) {
        policyGranted = granted
    }

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
