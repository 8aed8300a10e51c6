// Stand-in for TogetherAd's GDT provider set-up (not served by Maven Central): no SDK is loaded.
package com.ifmvo.togetherad.gdt

import android.app.Activity
import android.content.Context
import com.qq.e.comm.compliance.DownloadConfirmCallBack

object TogetherAdGdt {
    var idMapGDT: Map<String, String> = emptyMap()
        private set
    var downloadConfirmListener: ((Activity?, Int, String?, DownloadConfirmCallBack) -> Unit)? = null
        private set

    fun setIdMapGDT(map: Map<String, String>) {
        idMapGDT = map
    }

    fun setDownloadConfirmListener(listener: (Activity?, Int, String?, DownloadConfirmCallBack) -> Unit) {
        downloadConfirmListener = listener
    }

    fun init(context: Context, providerType: String, appId: String) {}
}
