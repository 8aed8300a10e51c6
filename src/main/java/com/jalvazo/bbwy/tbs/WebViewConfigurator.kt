/*
 * Applies one fixed set of web settings to a view and routes its file downloads. APK links are
 * queued with the download library and installed when they finish; other downloads are opened by
 * the system as a view intent. WebViewBinder calls configure before it attaches the page clients.
 */
package com.jalvazo.bbwy.tbs

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.View
import com.download.library.DownloadImpl
import com.download.library.DownloadListenerAdapter
import com.download.library.Extra
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.miroto.mumulibrary.extentions.installApk
import com.miroto.mumulibrary.extentions.logError
import com.miroto.mumulibrary.extentions.showToast
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.utillibrary.data.DownloadBean
import java.io.File

object WebViewConfigurator {
    @SuppressLint("SetJavaScriptEnabled")
    fun configure(webView: WebView) {
        webView.settings.apply {
            //缓存路径
            setAppCachePath(webView.context.cacheDir.absolutePath)
            //是否加载图像
            loadsImagesAutomatically = true
            //是否允许执行 js 默认为false
            javaScriptEnabled = true
            //是否使用 wideviewport
            useWideViewPort = true
            //是否使用 setloadWithOverviewMode
            loadWithOverviewMode = true
            //是否允许访问文件
            allowFileAccess = true
            //是否允许应用程序缓存
            setAppCacheEnabled(true)
            //是否开启 database
            databaseEnabled = true
            //是否开启 DomStorage
            domStorageEnabled = true
            //设置缓存模式 默认行为使用缓存，否则从网络加载缓存
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            //是否支持 zoom
            setSupportZoom(false)
            //是否使用内置的zoom机制
            builtInZoomControls = false
            //提高渲染优先级
            setRenderPriority(WebSettings.RenderPriority.HIGH)
            setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN) //支持内容重新布局
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // MIXED_CONTENT_ALWAYS_ALLOW lets an https page load http subresources. The
                // constant comes from the platform WebSettings class, and the API check guards it
                // because the setting exists only from Lollipop on.
                mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
            //设置可混合内容,主要是https中的图片无法加载的问题
        }
        //背景色为白色
        webView.setBackgroundColor(Color.WHITE)
        //是否需要设置焦点
        webView.isFocusableInTouchMode = true
        webView.isFocusable = true
        // Every download the page triggers goes through startDownload instead of being handled by
        // the view.
        webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            startDownload(
                url,
                userAgent,
                contentDisposition,
                mimetype,
                contentLength
            )
        }
        //4.4及以上开启硬件加速，否则使用软件渲染
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(
                View.LAYER_TYPE_HARDWARE,
                null
            )
        } else {
            webView.setLayerType(
                View.LAYER_TYPE_SOFTWARE,
                null
            )
        }
    }

    private fun startDownload(
        url: String,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long
    ) {
        // The choice rests only on the URL suffix. So "x.apk?v=2" falls to the intent branch, and
        // a content disposition or mime type naming an APK is not consulted.
        if (url.endsWith(".apk")) {
            val bean = DownloadBean("", "", url).apply {
                // The context is whatever activity is on top at enqueue time, which can be null.
                this.context = ActivityStackManager.getTopActivity()
                this.isQuickProgress = true
                this.isForceDownload = true

            }.apply {
                this.setDownloadListenerAdapter(object : DownloadListenerAdapter() {

                    override fun onResult(
                        throwable: Throwable?,
                        path: Uri,
                        url: String,
                        extra: Extra?
                    ): Boolean {
                        // Installation happens only on success and only when the result Uri has a
                        // file path. The top activity is fetched again because the one from
                        // enqueue time may be gone, falling back to the application context.
                        if (throwable == null) path.path?.let {
                            val pathDir = ActivityStackManager.getTopActivity() ?: ActivityStackManager.getApplicationContext()
                            installApk(pathDir, File(it))
                        }
                        return super.onResult(throwable, path, url, extra)
                    }
                })
            }
            DownloadImpl.getInstance().enqueue(bean)
            // The toast appears right after enqueuing, before any progress is known.
            showToast("正在下载，请耐心等待")
        } else {
            // Same fallback as the page client's link handling: a failure to start the viewer is
            // logged and the download is dropped.
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                ActivityStackManager.startActivity(intent)
            } catch (e: Exception) {
                e.logError()
            }
        }
    }
}
