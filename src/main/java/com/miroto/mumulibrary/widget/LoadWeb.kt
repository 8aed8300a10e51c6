/*
 * Frame layout that stacks a full-size WebView with a horizontal progress bar across its top,
 * driven by the WebView's chrome client progress callbacks.
 */
package com.miroto.mumulibrary.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * A web view with a progress bar along its top edge while a page loads.
 */
class LoadWeb @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Exposed so callers can load pages and configure the view; setting another webChromeClient on
     * it would stop the progress bar from updating.
     */
    val webView: WebView = WebView(context)

    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }

    init {
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Added after the web view, so it is drawn over it.
        addView(progressBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                progressBar.progress = newProgress
                // Hidden at 100 and shown again for any lower value, so a new load brings the bar
                // back.
                progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }
        }
    }
}
