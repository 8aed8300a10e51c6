/*
 * Forwards the web view's integer load progress, 0 to 100, to the listener as a Float.
 */
package com.jalvazo.bbwy.tbs

import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

//页面加载进度
class ProgressChromeClient(private val listener: PageLoadListener?) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        listener?.onProgress(newProgress.toFloat())
    }
}
