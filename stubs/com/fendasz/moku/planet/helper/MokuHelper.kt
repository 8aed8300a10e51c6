// Stand-in for the Moku offer-wall SDK's launcher (not served by Maven Central): no wall server is reached.
// The wall and the task detail pages open as an empty list under their title (MokuWallActivity); the task
// dialog is a plain dialog handed to the caller.
package com.fendasz.moku.planet.helper

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import com.fendasz.moku.planet.entity.MokuOptions

object MokuHelper {
    @JvmStatic
    fun startSdk(activity: Activity, options: MokuOptions) = open(activity, options.getString("titleText") ?: "Moku")

    // The permissions the wall needs are asked for by the app before it starts the wall.
    @JvmStatic
    fun requestPermissions(activity: Activity?) {}

    @JvmStatic
    fun startMokuDetailActivity(activity: Activity, taskType: Int, taskDataId: Int) =
        open(activity, "Moku · task $taskDataId")

    @JvmStatic
    fun startMokuCPLDetailActivity(activity: Activity, taskDataId: Int, extra: Any?) =
        open(activity, "Moku · task $taskDataId")

    @JvmStatic
    fun getMokuTaskDialog(context: Context?, callback: (Dialog) -> Unit) {
        context ?: return
        callback(AlertDialog.Builder(context).setTitle("Moku").setPositiveButton(android.R.string.ok, null).create())
    }

    private fun open(activity: Activity, title: String) {
        activity.startActivity(Intent(activity, MokuWallActivity::class.java).putExtra(MokuWallActivity.EXTRA_TITLE, title))
    }
}
