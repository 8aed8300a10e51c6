// Stand-in for the TaoJin task SDK's entry point (not served by Maven Central): no task server is reached;
// show() opens the wall as an empty task list (TJWallActivity).
package com.fc.tjcpl.sdk

import android.app.Activity
import android.content.Intent

object TJSDK {
    @JvmStatic
    fun init(appId: String, appKey: String, userId: String) {}

    @JvmStatic
    fun show(activity: Activity?, oaid: String) {
        activity?.startActivity(Intent(activity, TJWallActivity::class.java))
    }
}
