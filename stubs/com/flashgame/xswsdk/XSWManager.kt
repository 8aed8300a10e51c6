// Stand-in for the XSW task SDK's entry point (not served by Maven Central): no task server is reached; each
// call opens the matching page as an empty list with its title (XSWWallActivity).
package com.flashgame.xswsdk

import android.app.Activity
import android.content.Context
import android.content.Intent

object XSWManager {
    @JvmStatic
    fun setConfig(config: XswConfig) {}

    @JvmStatic
    fun open(context: Context, userId: String) = openPage(context, "XSW")

    @JvmStatic
    fun showMine(context: Context, userId: String) = openPage(context, "XSW · mine")

    @JvmStatic
    fun showTaskDetail(context: Context, userId: String, taskId: Long) = openPage(context, "XSW · task $taskId")

    private fun openPage(context: Context, title: String) {
        val intent = Intent(context, XSWWallActivity::class.java).putExtra(XSWWallActivity.EXTRA_TITLE, title)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
