/*
 * Wires a TbsWebView in one pass. It applies the shared settings, then installs a
 * PageWebViewClient and a ProgressChromeClient that share one listener, and optionally attaches a
 * scroll listener. Instances come only from create, so setup runs once per binder. The binder
 * itself is handed to the page client so that link handling can consult urlOverrideHandler.
 */
package com.jalvazo.bbwy.tbs

import com.tencent.smtt.sdk.WebView

//申请一个中间类 主要用于配置
class WebViewBinder private constructor() {

    //允许用户自行处理url的拦截跳转等事件
    var urlOverrideHandler: ((WebView?, String) -> Boolean)? = null
        private set

    private fun setup(
        view: TbsWebView,
        listener: PageLoadListener?,
        scrollListener: ScrollChangedListener?
    ) {
        //1.先配置 WebView
        applySettings(view)

        //2.添加WebViewClient
        attachWebViewClient(view, listener)

        //3.添加WebChromeClient
        attachChromeClient(view, listener)

        //4.添加ScrollChanged
        scrollListener?.let { view.setScrollChangedListener(scrollListener) }
    }

    private fun applySettings(view: WebView) {
        WebViewConfigurator.configure(view)
    }

    private fun attachWebViewClient(
        view: TbsWebView,
        listener: PageLoadListener?
    ) {
        // Passing this lets the client read urlOverrideHandler at each navigation rather than
        // copying it at creation.
        view.webViewClient = PageWebViewClient(listener, this)
    }

    private fun attachChromeClient(
        view: TbsWebView,
        listener: PageLoadListener?
    ) {
        view.webChromeClient = ProgressChromeClient(listener)
    }

    companion object Builder {

        fun create(webView: TbsWebView, listener: PageLoadListener?, scrollListener: ScrollChangedListener?): WebViewBinder {
            return WebViewBinder().apply { setup(webView, listener, scrollListener) }
        }
    }

}
