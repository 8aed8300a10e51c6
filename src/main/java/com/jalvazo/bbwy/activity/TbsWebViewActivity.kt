/*
 * Hosts a TbsWebView that loads the url passed in the intent, titles the tool bar from the title
 * extra, and drives a progress bar from page-load callbacks. onCreate records when the screen
 * opened. Two exit paths call requestStrategyPrize before leaving: the tool bar close button, and
 * a back press with no web history left. requestStrategyPrize compares the open time against a
 * one-minute threshold, and the stored browseEarnGuide timestamp stops the request from repeating
 * once its callback has written a time.
 */
package com.jalvazo.bbwy.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import android.widget.ProgressBar
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.data.enums.StaticPageKey
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.tbs.PageLoadListener
import com.jalvazo.bbwy.tbs.ScrollChangedListener
import com.jalvazo.bbwy.tbs.TbsWebView
import com.jalvazo.bbwy.tbs.WebViewBinder
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.extentions.PrefDelegate
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.utillibrary.widget.TopToolBar

class TbsWebViewActivity : BaseFragmentActivity(),PageLoadListener,ScrollChangedListener {
    /**
     * Backs browseEarnGuide with a fixed key and a 0L default, so a read before any write yields
     * 0, which requestStrategyPrize treats as not yet granted.
     */
    private val browseEarnGuideProperty = PrefDelegate(
        keyProvider = { "browse_earn_guide" },
        clazz = Long::class.javaObjectType,
        defaultValue = 0L
    )

    // Time the tutorial reward was granted, 0 while it has not been granted yet
    private var browseEarnGuide: Long by browseEarnGuideProperty

    private var openedAtMillis: Long = 0L

    // Grants the tutorial reward once, if the tutorial page stayed open for more than a minute
    private fun requestStrategyPrize() {
        intent?.let {
            // The extra must be a StaticPageKey equal to Tutorial; any other page, a missing extra
            // or an already stored timestamp skips the request without any message.
            val staticPageKey = it.getSerializableExtra("static_page_key")
            staticPageKey?.let {
                if (browseEarnGuide == 0L && it is StaticPageKey){
                    if (it == StaticPageKey.Tutorial){
                        // The elapsed time must be strictly more than 60,000 ms. Opened at
                        // 10:00:00 and left at 10:00:45 gives 45,000 and only a toast; left at
                        // 10:01:01 gives 61,000 and the request is sent.
                        if (System.currentTimeMillis()-openedAtMillis>60*1000){
                            AdCampApiClientDataManager.getBrowseStrategyPrize {
                                // The timestamp is written only inside this callback, so until it
                                // runs, later exits can send the request again.
                                browseEarnGuide = System.currentTimeMillis()
                            }
                        }else{
                            ToastUtils.showToast("请耐心看完攻略！")
                        }
                    }
                }
            }
        }

    }

    private fun showMoreMenuFrom(anchor: View) {
        val popupMenu = PopupMenu(this, anchor)
        popupMenu.inflate(R.menu.more_option_menu)
        popupMenu.setOnMenuItemClickListener {
            onMoreMenuItemClick(it)
        }
        popupMenu.show()
    }

    /**
     * Returns true only for the refresh item, which reloads the current page; any other item is
     * reported as unhandled.
     */
    private fun onMoreMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.web_refresh_menu_item -> {
                findViewById<TbsWebView>(R.id.web_view).reload()
                true
            }
            else -> false
        }
    }

    override fun onLoadStarted() {
        findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.VISIBLE
    }

    override fun onProgress(progress: Float) {
        // Truncates the fraction, so 42.9 shows as 42.
        findViewById<ProgressBar>(R.id.progress_bar)?.progress = progress.toInt()
    }

    override fun onLoadStateChanged(isFinishedOrError: Boolean) {
        // Hides the bar whether loading finished or failed; the flag is not inspected.
        findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.GONE
    }

    override fun onBackPressedSupport() {
        // Web history is walked back first; the reward check and the activity's own back handling
        // run only when no page is left to return to.
        if (findViewById<TbsWebView>(R.id.web_view).canGoBack()){
            findViewById<TbsWebView>(R.id.web_view).goBack()
        }else{
            requestStrategyPrize()
            super.onBackPressedSupport()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tbs_web_view)
        openedAtMillis = System.currentTimeMillis()
        // Without an intent or a non-empty url there is nothing to load, so the activity closes
        // and returns before any view wiring.
        val intent : Intent = intent?:let {
            finish()
            return
        }
        val url = intent.getStringExtra("url")
        if (url.isNullOrEmpty()){
            finish()
            return
        }
        val title = intent.getStringExtra("title")
        findViewById<TopToolBar>(R.id.top_tool_bar).setTitle(title)
        // Passes this activity, which implements both PageLoadListener and ScrollChangedListener,
        // to the binder before the url is loaded.
        WebViewBinder.create(findViewById(R.id.web_view),this,this)
        findViewById<TbsWebView>(R.id.web_view)?.loadUrl(url)

        findViewById<TopToolBar>(R.id.top_tool_bar).setOnTopBarClickListener(object :
            TopToolBar.OnTopBarClickListener {
            // Closing ignores web history and leaves directly, but still runs the tutorial reward
            // check first.
            override fun onCloseClick(v: View?) {
                requestStrategyPrize()
                finish()
            }

            override fun onRightClick(v: View?) {
                showMoreMenuFrom(findViewById<TopToolBar>(R.id.top_tool_bar).rightButton)
            }

            // Only steps back in web history; with none left this button does nothing, unlike a
            // system back press.
            override fun onLeftClick(v: View?) {
                if (findViewById<TbsWebView>(R.id.web_view).canGoBack()){
                    findViewById<TbsWebView>(R.id.web_view).goBack()
                }
            }

        })
    }

    override fun onDestroy() {
        findViewById<com.tencent.smtt.sdk.WebView>(R.id.web_view)?.destroy()
        super.onDestroy()
    }

    override fun onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
    }
}
