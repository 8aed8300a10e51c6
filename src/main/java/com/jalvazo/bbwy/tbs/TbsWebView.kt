/*
 * Extends the X5 WebView so that several chrome clients and several page-loading clients can
 * listen to the same page at once, and lets one listener follow scroll changes. The constructor
 * installs two private fan-out delegates as the engine's real clients through the superclass
 * setters, and from then on the public setters only change what those delegates hold. Each later
 * setter call moves the current primary client into the delegate's list of secondary clients and
 * makes the new client primary. On every callback a delegate first calls each secondary client in
 * the order it was added and discards its return value. It then calls the primary, or the
 * superclass default when no primary exists, and only that last call decides the returned value.
 */
package com.jalvazo.bbwy.tbs

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View

import androidx.annotation.RequiresApi

import com.tencent.smtt.export.external.interfaces.ClientCertRequest
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.export.external.interfaces.HttpAuthHandler
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.export.external.interfaces.JsPromptResult
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.export.external.interfaces.PermissionRequest
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebStorage
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The delegates learn about clients only through the two setter overrides below, so a subclass
 * that overrides those setters without calling them on this class bypasses the fan-out entirely.
 */
open class TbsWebView : WebView {
    /**
     * Only one scroll listener is kept, and a new call to setScrollChangedListener replaces the
     * previous one. It starts as null, so scrolling notifies nobody until a listener is set.
     */
    private var scrollChangedListener: ScrollChangedListener? = null
    /**
     * Created once per view and handed to the engine for the whole life of the view. The public
     * setters never replace it; they only change its primary client and its list.
     */
    private val chromeClientDelegate = WebChromeClientDelegate()
    private val webViewClientDelegate = WebViewClientDelegate()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * All constructor chains end here. Calling super.setWebChromeClient and super.setWebViewClient
     * hands the delegates to the engine itself. Going through this class's overrides instead would
     * store each delegate as the primary client inside itself.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        super.setWebChromeClient(chromeClientDelegate)
        super.setWebViewClient(webViewClientDelegate)
    }

    /**
     * The superclass runs first, then the listener gets the same four values: the new horizontal
     * and vertical offsets, followed by the old ones.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollChangedListener?.onScrollChanged(l, t, oldl, oldt)
    }

    fun setScrollChangedListener(listener: ScrollChangedListener) {
        scrollChangedListener = listener
    }

    /**
     * Clients are never removed. If A, B and C are set in that order, A and B end up in the
     * secondary list and C is primary. Each event then reaches A, then B, then C, and only C's
     * return value is used.
     */
    override fun setWebChromeClient(client: WebChromeClient) {
        //若设置的是空，不再添加空的client进去
        chromeClientDelegate.getPrimaryClient()?.let { chromeClientDelegate.addClient(it) }
        // If the same client is passed twice in a row, it is added to the list and also stays
        // primary, so it is called twice for each event. addClient only prevents duplicates inside
        // the list itself.
        chromeClientDelegate.setPrimaryClient(client)
    }

    /**
     * Uses the same demote-then-replace rule as setWebChromeClient, applied to page-loading
     * callbacks. A replaced client keeps receiving every event as a secondary.
     */
    override fun setWebViewClient(client: WebViewClient) {
        webViewClientDelegate.getPrimaryClient()?.let { webViewClientDelegate.addClient(it) }
        webViewClientDelegate.setPrimaryClient(client)
    }

    /**
     * Fan-out chrome client that holds any number of secondary clients and at most one primary.
     * Every override follows the same pattern, so a newly added callback needs the loop over
     * clients followed by the primary-or-super call to behave like the rest.
     */
    private class WebChromeClientDelegate : WebChromeClient() {
        /**
         * CopyOnWriteArrayList lets a client be added while a dispatch loop is running without a
         * ConcurrentModificationException. The running loop iterates its own snapshot, so a newly
         * added client is first called on the next event.
         */
        private val clients: MutableList<WebChromeClient> = CopyOnWriteArrayList<WebChromeClient>()
        /**
         * Null until the first setWebChromeClient call. While it is null, each callback notifies
         * the list and then falls back to the superclass default.
         */
        private var primaryClient: WebChromeClient? = null
        /**
         * Duplicates are found with equals through contains. A client already in the list stays
         * there once and keeps its original position.
         */
        fun addClient(client: WebChromeClient) {
            if (clients.contains(client)) {
                return
            }
            clients.add(client)
        }

        /**
         * Each secondary's bitmap is computed and thrown away, so only the primary's result
         * counts. Because the fallback uses ?:, a primary that returns null also leads to the
         * superclass default rather than to null.
         */
        override fun getDefaultVideoPoster(): Bitmap? {
            for (delegate in clients) {
                delegate.getDefaultVideoPoster()
            }

            return primaryClient?.defaultVideoPoster ?: super.getDefaultVideoPoster()
        }

        override fun getVideoLoadingProgressView(): View? {
            for (delegate in clients) {
                delegate.getVideoLoadingProgressView()
            }

            return primaryClient?.videoLoadingProgressView ?: super.getVideoLoadingProgressView()
        }

        /**
         * Every client receives the same callback object, so more than one of them may deliver a
         * history array through it for a single request.
         */
        override fun getVisitedHistory(callback: ValueCallback<Array<String>>?) {
            for (delegate in clients) {
                delegate.getVisitedHistory(callback)
            }

            if (primaryClient == null) {
                super.getVisitedHistory(callback)
                return
            }
            primaryClient!!.getVisitedHistory(callback)
        }

        override fun onCloseWindow(window: WebView?) {
            for (delegate in clients) {
                delegate.onCloseWindow(window)
            }

            if (primaryClient == null) {
                super.onCloseWindow(window)
                return
            }
            primaryClient!!.onCloseWindow(window)
        }

        /**
         * When a primary exists its Boolean is never null, so it always decides the result. The
         * superclass is asked only when no primary is set.
         */
        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            for (delegate in clients) {
                delegate.onConsoleMessage(consoleMessage)
            }

            return primaryClient?.onConsoleMessage(consoleMessage)
                ?: super.onConsoleMessage(consoleMessage)
        }

        /**
         * All clients share one resultMsg, but the engine is told only the primary's answer. A
         * secondary returning true does not by itself report that a window is being created.
         */
        override fun onCreateWindow(
            view: WebView?, isDialog: Boolean,
            isUserGesture: Boolean, resultMsg: Message?
        ): Boolean {
            for (delegate in clients) {
                delegate.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
            }

            return primaryClient?.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
                ?: super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
        }

        /**
         * Every client gets the same quotaUpdater, so several listeners may respond to a single
         * quota event.
         */
        override fun onExceededDatabaseQuota(
            url: String?, databaseIdentifier: String?, quota: Long,
            estimatedDatabaseSize: Long, totalQuota: Long,
            quotaUpdater: WebStorage.QuotaUpdater?
        ) {
            for (delegate in clients) {
                delegate.onExceededDatabaseQuota(
                    url, databaseIdentifier, quota, estimatedDatabaseSize,
                    totalQuota, quotaUpdater
                )
            }

            if (primaryClient == null) {
                super.onExceededDatabaseQuota(
                    url,
                    databaseIdentifier,
                    quota,
                    estimatedDatabaseSize,
                    totalQuota,
                    quotaUpdater
                )
                return
            }
            primaryClient!!.onExceededDatabaseQuota(
                url, databaseIdentifier, quota, estimatedDatabaseSize,
                totalQuota, quotaUpdater
            )
        }

        override fun onGeolocationPermissionsHidePrompt() {
            for (delegate in clients) {
                delegate.onGeolocationPermissionsHidePrompt()
            }

            if (primaryClient == null) {
                super.onGeolocationPermissionsHidePrompt()
                return
            }
            primaryClient!!.onGeolocationPermissionsHidePrompt()
        }

        /**
         * The permission callback object is shared by all clients, so any secondary may answer the
         * prompt before the primary runs.
         */
        override fun onGeolocationPermissionsShowPrompt(
            origin: String?,
            callback: GeolocationPermissionsCallback?
        ) {
            for (delegate in clients) {
                delegate.onGeolocationPermissionsShowPrompt(origin, callback)
            }

            if (primaryClient == null) {
                super.onGeolocationPermissionsShowPrompt(origin, callback)
                return
            }
            primaryClient!!.onGeolocationPermissionsShowPrompt(origin, callback)
        }

        override fun onHideCustomView() {
            for (delegate in clients) {
                delegate.onHideCustomView()
            }

            if (primaryClient == null) {
                super.onHideCustomView()
                return
            }
            primaryClient!!.onHideCustomView()
        }

        /**
         * Each client receives the same JsResult. Whatever a secondary returns is discarded; only
         * the primary's return value, or the default when there is none, tells the engine whether
         * the alert was handled.
         */
        override fun onJsAlert(
            view: WebView?, url: String?, message: String?,
            result: JsResult?
        ): Boolean {
            for (delegate in clients) {
                delegate.onJsAlert(view, url, message, result)
            }

            return primaryClient?.onJsAlert(view, url, message, result)
                ?: super.onJsAlert(view, url, message, result)
        }

        override fun onJsBeforeUnload(
            view: WebView?, url: String?, message: String?,
            result: JsResult?
        ): Boolean {
            for (delegate in clients) {
                delegate.onJsBeforeUnload(view, url, message, result)
            }

            return primaryClient?.onJsBeforeUnload(view, url, message, result)
                ?: super.onJsBeforeUnload(view, url, message, result)
        }

        override fun onJsConfirm(
            view: WebView?, url: String?, message: String?,
            result: JsResult?
        ): Boolean {
            for (delegate in clients) {
                delegate.onJsConfirm(view, url, message, result)
            }

            return primaryClient?.onJsConfirm(view, url, message, result)
                ?: super.onJsConfirm(view, url, message, result)
        }

        /**
         * As with the other dialogs, message, defaultValue and the shared JsPromptResult reach
         * every client, and only the primary's Boolean is returned.
         */
        override fun onJsPrompt(
            view: WebView?, url: String?, message: String?,
            defaultValue: String?, result: JsPromptResult?
        ): Boolean {
            for (delegate in clients) {
                delegate.onJsPrompt(view, url, message, defaultValue, result)
            }

            return primaryClient?.onJsPrompt(view, url, message, defaultValue, result)
                ?: super.onJsPrompt(view, url, message, defaultValue, result)
        }

        override fun onJsTimeout(): Boolean {
            for (delegate in clients) {
                delegate.onJsTimeout()
            }

            return primaryClient?.onJsTimeout() ?: super.onJsTimeout()
        }

        /**
         * The request object is shared, so a secondary can act on it before the primary sees it.
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        override fun onPermissionRequest(request: PermissionRequest?) {
            for (delegate in clients) {
                delegate.onPermissionRequest(request)
            }

            if (primaryClient == null) {
                super.onPermissionRequest(request)
                return
            }
            primaryClient!!.onPermissionRequest(request)
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        override fun onPermissionRequestCanceled(request: PermissionRequest?) {
            for (delegate in clients) {
                delegate.onPermissionRequestCanceled(request)
            }

            if (primaryClient == null) {
                super.onPermissionRequestCanceled(request)
                return
            }
            primaryClient!!.onPermissionRequestCanceled(request)
        }

        /**
         * Progress values go to every client in order, secondaries first. A client that was
         * replaced by a later setter call keeps getting progress updates.
         */
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            for (delegate in clients) {
                delegate.onProgressChanged(view, newProgress)
            }

            if (primaryClient == null) {
                super.onProgressChanged(view, newProgress)
                return
            }
            primaryClient!!.onProgressChanged(view, newProgress)
        }

        override fun onReachedMaxAppCacheSize(
            requiredStorage: Long, quota: Long,
            quotaUpdater: WebStorage.QuotaUpdater?
        ) {
            for (delegate in clients) {
                delegate.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater)
            }

            if (primaryClient == null) {
                super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater)
                return
            }
            primaryClient!!.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater)
        }

        override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
            for (delegate in clients) {
                delegate.onReceivedIcon(view, icon)
            }

            if (primaryClient == null) {
                super.onReceivedIcon(view, icon)
                return
            }
            primaryClient!!.onReceivedIcon(view, icon)
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            for (delegate in clients) {
                delegate.onReceivedTitle(view, title)
            }

            if (primaryClient == null) {
                super.onReceivedTitle(view, title)
                return
            }
            primaryClient!!.onReceivedTitle(view, title)
        }

        override fun onReceivedTouchIconUrl(view: WebView?, url: String?, precomposed: Boolean) {
            for (delegate in clients) {
                delegate.onReceivedTouchIconUrl(view, url, precomposed)
            }

            if (primaryClient == null) {
                super.onReceivedTouchIconUrl(view, url, precomposed)
                return
            }
            primaryClient!!.onReceivedTouchIconUrl(view, url, precomposed)
        }

        override fun onRequestFocus(view: WebView?) {
            for (delegate in clients) {
                delegate.onRequestFocus(view)
            }

            if (primaryClient == null) {
                super.onRequestFocus(view)
                return
            }
            primaryClient!!.onRequestFocus(view)
        }

        /**
         * Forwarded separately from the overload that also takes requestedOrientation. The
         * delegate never routes one overload to the other, so each client receives only the
         * variant the engine calls.
         */
        override fun onShowCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {
            for (delegate in clients) {
                delegate.onShowCustomView(view, callback)
            }

            if (primaryClient == null) {
                super.onShowCustomView(view, callback)
                return
            }
            primaryClient!!.onShowCustomView(view, callback)
        }

        /**
         * Only the primary's answer tells the engine whether a chooser is being shown. Every
         * secondary still receives the same filePathCallback.
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        override fun onShowFileChooser(
            webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: WebChromeClient.FileChooserParams?
        ): Boolean {
            for (delegate in clients) {
                delegate.onShowFileChooser(webView, filePathCallback, fileChooserParams)
            }

            return primaryClient?.onShowFileChooser(webView, filePathCallback, fileChooserParams)
                ?: super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        }

        /**
         * This callback returns nothing, so there is no result to pick. The non-null uploadFile is
         * passed in turn to every client and then to the primary or the default.
         */
        override fun openFileChooser(uploadFile: ValueCallback<Uri>, acceptType: String?, capture: String?) {
            for (delegate in clients) {
                delegate.openFileChooser(uploadFile, acceptType, capture)
            }

            if (primaryClient == null) {
                super.openFileChooser(uploadFile, acceptType, capture)
                return
            }
            primaryClient!!.openFileChooser(uploadFile, acceptType, capture)
        }

        /**
         * This overload carries requestedOrientation unchanged to every client and is dispatched
         * independently of the two-argument variant.
         */
        override fun onShowCustomView(
            view: View?,
            requestedOrientation: Int,
            callback: IX5WebChromeClient.CustomViewCallback?
        ) {
            for (delegate in clients) {
                delegate.onShowCustomView(view, requestedOrientation, callback)
            }

            if (primaryClient == null) {
                super.onShowCustomView(view, requestedOrientation, callback)
                return
            }
            primaryClient!!.onShowCustomView(view, requestedOrientation, callback)
        }

        /**
         * Read by TbsWebView.setWebChromeClient so that the current primary can be moved into the
         * list before it is replaced.
         */
        fun getPrimaryClient(): WebChromeClient? {
            return primaryClient
        }

        /**
         * Accepts null, although TbsWebView only ever passes the non-null client given to its
         * setter.
         */
        fun setPrimaryClient(client: WebChromeClient?) {
            primaryClient = client
        }
    }

    /**
     * Applies the same fan-out scheme to page-loading callbacks: secondaries are called first in
     * insertion order, then the primary or the superclass default.
     */
    private class WebViewClientDelegate : WebViewClient() {
        private val clients: MutableList<WebViewClient> = CopyOnWriteArrayList()
        private var primaryClient: WebViewClient? = null

        /**
         * Mirrors the chrome delegate: the duplicate check uses equals, new clients go at the end,
         * and there is no way to remove one.
         */
        fun addClient(client: WebViewClient) {
            if (clients.contains(client)) {
                return
            }
            clients.add(client)
        }


        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
            for (delegate in clients) {
                delegate.doUpdateVisitedHistory(view, url, isReload)
            }

            if (primaryClient == null) {
                super.doUpdateVisitedHistory(view, url, isReload)
                return
            }
            primaryClient!!.doUpdateVisitedHistory(view, url, isReload)
        }

        /**
         * blankScreenType is passed unchanged to every client; there is no return value to choose
         * between.
         */
        override fun onDetectedBlankScreen(url: String?, blankScreenType: Int) {
            for (delegate in clients) {
                delegate.onDetectedBlankScreen(url, blankScreenType)
            }

            if (primaryClient == null) {
                super.onDetectedBlankScreen(url, blankScreenType)
                return
            }
            primaryClient!!.onDetectedBlankScreen(url, blankScreenType)
        }

        /**
         * dontResend and resend are shared by all clients, so more than one of them may send a
         * message for the same resubmission.
         */
        override fun onFormResubmission(view: WebView?, dontResend: Message?, resend: Message?) {
            for (delegate in clients) {
                delegate.onFormResubmission(view, dontResend, resend)
            }

            if (primaryClient == null) {
                super.onFormResubmission(view, dontResend, resend)
                return
            }
            primaryClient!!.onFormResubmission(view, dontResend, resend)
        }

        override fun onLoadResource(view: WebView?, url: String?) {
            for (delegate in clients) {
                delegate.onLoadResource(view, url)
            }

            if (primaryClient == null) {
                super.onLoadResource(view, url)
                return
            }
            primaryClient!!.onLoadResource(view, url)
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        override fun onPageCommitVisible(view: WebView?, url: String?) {
            for (delegate in clients) {
                delegate.onPageCommitVisible(view, url)
            }

            if (primaryClient == null) {
                super.onPageCommitVisible(view, url)
                return
            }
            primaryClient!!.onPageCommitVisible(view, url)
        }

        /**
         * Page start and finish events reach every client that was ever set, because replaced
         * clients stay in the list.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            for (delegate in clients) {
                delegate.onPageFinished(view, url)
            }

            if (primaryClient == null) {
                super.onPageFinished(view, url)
                return
            }
            primaryClient!!.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            for (delegate in clients) {
                delegate.onPageStarted(view, url, favicon)
            }

            if (primaryClient == null) {
                super.onPageStarted(view, url, favicon)
                return
            }
            primaryClient!!.onPageStarted(view, url, favicon)
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        override fun onReceivedClientCertRequest(
            view: WebView?,
            request: ClientCertRequest?
        ) {
            for (delegate in clients) {
                delegate.onReceivedClientCertRequest(view, request)
            }

            if (primaryClient == null) {
                super.onReceivedClientCertRequest(view, request)
                return
            }
            primaryClient!!.onReceivedClientCertRequest(view, request)
        }

        /**
         * This older error callback and the overload that takes a WebResourceRequest are forwarded
         * independently; neither calls the other.
         */
        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            for (delegate in clients) {
                delegate.onReceivedError(view, errorCode, description, failingUrl)
            }

            if (primaryClient == null) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                return
            }
            primaryClient!!.onReceivedError(view, errorCode, description, failingUrl)
        }

        /**
         * The HttpAuthHandler is shared. Each secondary gets it before the primary does, and when
         * no primary exists the superclass default receives it last.
         */
        override fun onReceivedHttpAuthRequest(
            view: WebView?,
            handler: HttpAuthHandler?,
            host: String?,
            realm: String?
        ) {
            for (delegate in clients) {
                delegate.onReceivedHttpAuthRequest(view, handler, host, realm)
            }

            if (primaryClient == null) {
                super.onReceivedHttpAuthRequest(view, handler, host, realm)
                return
            }
            primaryClient!!.onReceivedHttpAuthRequest(view, handler, host, realm)
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            for (delegate in clients) {
                delegate.onReceivedHttpError(view, request, errorResponse)
            }

            if (primaryClient == null) {
                super.onReceivedHttpError(view, request, errorResponse)
                return
            }
            primaryClient!!.onReceivedHttpError(view, request, errorResponse)
        }

        override fun onReceivedLoginRequest(
            view: WebView?,
            realm: String?,
            account: String?,
            args: String?
        ) {
            for (delegate in clients) {
                delegate.onReceivedLoginRequest(view, realm, account, args)
            }

            if (primaryClient == null) {
                super.onReceivedLoginRequest(view, realm, account, args)
                return
            }
            primaryClient!!.onReceivedLoginRequest(view, realm, account, args)
        }

        /**
         * All clients receive the same SslErrorHandler in turn. The primary, or the superclass
         * default when none is set, always runs last.
         */
        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            for (delegate in clients) {
                delegate.onReceivedSslError(view, handler, error)
            }

            if (primaryClient == null) {
                super.onReceivedSslError(view, handler, error)
                return
            }
            primaryClient!!.onReceivedSslError(view, handler, error)
        }

        override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
            for (delegate in clients) {
                delegate.onScaleChanged(view, oldScale, newScale)
            }

            if (primaryClient == null) {
                super.onScaleChanged(view, oldScale, newScale)
                return
            }
            primaryClient!!.onScaleChanged(view, oldScale, newScale)
        }

        override fun onTooManyRedirects(view: WebView?, cancelMsg: Message?, continueMsg: Message?) {
            for (delegate in clients) {
                delegate.onTooManyRedirects(view, cancelMsg, continueMsg)
            }

            if (primaryClient == null) {
                super.onTooManyRedirects(view, cancelMsg, continueMsg)
                return
            }
            primaryClient!!.onTooManyRedirects(view, cancelMsg, continueMsg)
        }

        override fun onUnhandledKeyEvent(view: WebView?, event: KeyEvent?) {
            for (delegate in clients) {
                delegate.onUnhandledKeyEvent(view, event)
            }

            if (primaryClient == null) {
                super.onUnhandledKeyEvent(view, event)
                return
            }
            primaryClient!!.onUnhandledKeyEvent(view, event)
        }

        /**
         * For nullable results the ?: fallback also covers a primary that returns null. For
         * example, if the primary returns null for a URL, this method returns whatever
         * super.shouldInterceptRequest gives. Responses built by secondaries are discarded. The
         * return inside the elvis exits the function directly and gives the same result as a plain
         * expression.
         */
        override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
            for (delegate in clients) {
                delegate.shouldInterceptRequest(view, url)
            }

            return primaryClient?.shouldInterceptRequest(view, url)
                ?: return super.shouldInterceptRequest(view, url)
        }

        /**
         * A secondary's answer about consuming the key is ignored; the engine sees only the
         * primary's Boolean or the default.
         */
        @RequiresApi(api = Build.VERSION_CODES.N)
        override fun shouldOverrideKeyEvent(view: WebView?, event: KeyEvent?): Boolean {
            for (delegate in clients) {
                delegate.shouldOverrideKeyEvent(view, event)
            }

            return primaryClient?.shouldOverrideKeyEvent(view, event)
                ?: return super.shouldOverrideKeyEvent(view, event)
        }

        /**
         * A secondary returning true does not stop the load. Only the primary's Boolean, or the
         * default when there is none, reaches the engine.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            for (delegate in clients) {
                delegate.shouldOverrideUrlLoading(view, url)
            }

            return primaryClient?.shouldOverrideUrlLoading(view, url)
                ?: return super.shouldOverrideUrlLoading(view, url)
        }

        /**
         * This request-based error overload is dispatched on its own; it does not call the older
         * overload that takes an error code and a URL.
         */
        @RequiresApi(api = Build.VERSION_CODES.M)
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            for (delegate in clients) {
                delegate.onReceivedError(view, request, error)
            }

            if (primaryClient == null) {
                super.onReceivedError(view, request, error)
                return
            }
            primaryClient!!.onReceivedError(view, request, error)
        }

        /**
         * This is the request-based overload. A null from the primary falls through to the
         * superclass here too.
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            for (delegate in clients) {
                delegate.shouldInterceptRequest(view, request)
            }

            return primaryClient?.shouldInterceptRequest(view, request)
                ?: return super.shouldInterceptRequest(view, request)
        }

        /**
         * Every client sees the request before the primary, but only the primary's value, or the
         * default, decides whether loading is overridden.
         */
        @RequiresApi(api = Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            for (delegate in clients) {
                delegate.shouldOverrideUrlLoading(view, request)
            }

            return primaryClient?.shouldOverrideUrlLoading(view, request)
                ?: return super.shouldOverrideUrlLoading(view, request)
        }

        /**
         * This three-argument overload carries a non-null Bundle. It is forwarded on its own,
         * without routing to the other shouldInterceptRequest overloads, and a null from the
         * primary falls through to the superclass.
         */
        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?,
            bundle: Bundle
        ): WebResourceResponse? {
            for (delegate in clients) {
                delegate.shouldInterceptRequest(view, request, bundle)
            }

            return primaryClient?.shouldInterceptRequest(view, request, bundle)
                ?: return super.shouldInterceptRequest(view, request, bundle)
        }

        /**
         * Read by TbsWebView.setWebViewClient so that the current primary can be moved into the
         * list before it is replaced.
         */
        fun getPrimaryClient(): WebViewClient? {
            return primaryClient
        }

        /**
         * Accepts null, although TbsWebView only ever passes the non-null client given to its
         * setter.
         */
        fun setPrimaryClient(client: WebViewClient?) {
            primaryClient = client
        }
    }
}
