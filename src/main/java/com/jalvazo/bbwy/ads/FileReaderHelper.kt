/*
 * Opens the local file at filePath in the QbSdk mini viewer. It passes a string map that marks the
 * source as local and carries the app package name as JSON menuData. Messages from the viewer's
 * callback go to the error log.
 */
package com.jalvazo.bbwy.ads

import android.app.Activity
import com.tencent.smtt.sdk.QbSdk
import com.miroto.mumulibrary.extentions.Log
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject

object FileReaderHelper {

    private fun logE(msg: String) {
        Log.e(msg)
    }

    fun openFileReader(filePath: String?, activity: Activity) {
        val bundle = HashMap<String, String>()
        bundle["local"] = "true"
        val header = JSONObject()
        try {
            header.put("pkgName", activity.packageName)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        bundle["menuData"] = header.toString()
        QbSdk.getMiniQBVersion(activity)
        QbSdk
            .startMiniQBToLoadUrl(activity, filePath, bundle) { msg ->
                logE(msg)
            }
    }
}
