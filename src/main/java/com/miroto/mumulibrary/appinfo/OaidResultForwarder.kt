/*
 * Logs each OAID delivered by OaidHelper, then passes it to the wrapped function.
 */
package com.miroto.mumulibrary.appinfo

import com.miroto.mumulibrary.extentions.Log

class OaidResultForwarder(private val callback: (String) -> Unit) : OaidHelper.OaidCallback {

    override fun onOaidResult(oaid: String) {
        Log.print("获取到的OAID：$oaid")
        callback(oaid)
    }
}
