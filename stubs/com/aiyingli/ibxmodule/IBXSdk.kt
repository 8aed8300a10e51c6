// Stand-in for the AiYingLi offer-wall SDK's entry point (not served by Maven Central): no wall server is
// reached; start() opens the wall as an empty task list (IBXWallActivity).
package com.aiyingli.ibxmodule

import android.app.Activity
import android.content.Context
import android.content.Intent

class IBXSdk private constructor() {

    fun init(context: Context, appId: String, appSecret: String, memberId: String) = this

    fun init(context: Context, appId: String, memberId: String, oaid: String, appSecret: String) = this

    fun start(activity: Activity?) {
        activity?.startActivity(Intent(activity, IBXWallActivity::class.java))
    }

    companion object {
        private val instance = IBXSdk()

        @JvmStatic
        fun getInstance() = instance
    }
}
