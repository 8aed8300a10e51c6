// Stand-in for the Lingku task SDK's entry point (not served by Maven Central): no task server is reached;
// show() opens the wall as an empty task list (XSWallActivity).
package com.lingku.xuanshang

import android.app.Activity
import android.content.Intent

object XSSDK {
    @JvmStatic
    fun init(appId: String, appKey: String, userId: String) {}

    @JvmStatic
    fun show(activity: Activity?, oaid: String) {
        activity?.startActivity(Intent(activity, XSWallActivity::class.java))
    }
}
