/*
 * Relays page-load events from the web view to a PageLoadListener, posts failing error codes to
 * the bus key "tbs_load_error", and decides where navigated links go. Link handling defers
 * entirely to the binder's urlOverrideHandler when one is set. Otherwise http and file URLs are
 * loaded in the same view, and any other scheme is handed to the system as a view intent.
 */
package com.jalvazo.bbwy.tbs

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.logError
import com.miroto.mumulibrary.manager.ActivityStackManager

class PageWebViewClient(
    private val listener: PageLoadListener?,
    private val binder: WebViewBinder
) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        listener?.onLoadStarted()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        listener?.onLoadStateChanged(true)
    }

    override fun onReceivedError(
        webView: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        super.onReceivedError(webView, errorCode, description, failingUrl)
        listener?.onLoadStateChanged(false)
        // This older callback carries no request, so each failure it receives is reported and
        // posted without a main-frame check.
        LiveEventBus.get().with("tbs_load_error", Int::class.javaObjectType).post(errorCode)

    }

    override fun onReceivedError(
        webView: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(webView, request, error)
        // Only main-frame failures count; a failed image or script inside the page would otherwise
        // mark the whole load as failed.
        if (request?.isForMainFrame != true) return
        listener?.onLoadStateChanged(false)
        error?.errorCode?.let {
            LiveEventBus.get().with("tbs_load_error", Int::class.javaObjectType).post(it)
        }
    }

    override fun onReceivedSslError(
        webView: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) {
        // Cancelling refuses to continue for any certificate error, and the listener gets no
        // callback from this method.
        handler?.cancel()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
        // Returning true means the view does not load the URL on its own, so http and file links
        // load only through the explicit loadUrl below. Example: a "tel:" link builds an
        // ACTION_VIEW intent started with NEW_TASK, any exception from that is logged, and true is
        // still returned.
        if (binder.urlOverrideHandler == null) {
            if (!url.startsWith("http") && !url.startsWith("file")) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    ActivityStackManager.startActivity(intent)
                } catch (e: Exception) {
                    e.logError()
                }
            } else {
                view?.loadUrl(url)
            }
        } else {
            return binder.urlOverrideHandler!!.invoke(view, url)
        }
        return true
    }
}
