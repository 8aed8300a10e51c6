/*
 * Shows the url passed in the arguments in a web view, with a title, a progress bar and a refresh
 * menu, and closes itself when the arguments or url are missing. WebViewBinder registers this
 * fragment as the page-load and scroll listener, and the page-load callbacks drive the progress
 * bar. Back goes through the web history first. When the fragment is left by close, or by back
 * with no history, it tries to claim the tutorial prize. That check uses the open time recorded in
 * initView and a stored claim time, so the prize is claimed only once.
 */
package com.jalvazo.bbwy.fragment.second.webview

import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.data.enums.StaticPageKey
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.tbs.ScrollChangedListener
import com.jalvazo.bbwy.tbs.WebViewBinder
import com.jalvazo.bbwy.tbs.PageLoadListener
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.PrefDelegate
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.utillibrary.widget.TopToolBar
import kotlinx.android.synthetic.main.fragment_web_view.*

class TbsWebViewFragment : BaseFragment(),
    PageLoadListener,ScrollChangedListener{

    private var pageOpenTime = 0L
    // Kept in preferences, where 0 means not yet claimed. It is set to the claim time only inside
    // the callback given to getBrowseStrategyPrize.
    private var browseEarnGuide: Long by PrefDelegate({ "browse_earn_guide" }, Long::class.javaObjectType, 0L)

    override fun getLayoutId(): Int = R.layout.fragment_web_view

    override fun initView(view: View) {
        pageOpenTime = System.currentTimeMillis()
        // Exits before the web view is bound if either check fails.
        if (arguments == null) { pop(); return }
        val url = requireArguments().getString("url")
        if (url.isNullOrEmpty()) { pop(); return }
        val title = requireArguments().getString("title")
        top_tool_bar.setTitle(title)
        WebViewBinder.create(web_view, this, this)
        web_view?.loadUrl(url)
        top_tool_bar.setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener{
            override fun onRightClick(v: View?) { showMoreMenu(top_tool_bar.rightButton) }
            // With no history the left button does nothing, while system back leaves the page.
            override fun onLeftClick(v: View?) { if (web_view.canGoBack()) { web_view.goBack() } }
            override fun onCloseClick(v: View?) { requestTutorialPrize(); pop() }
        })
    }

    private fun showMoreMenu(v: View) {
        val menu = PopupMenu(activity, v)
        menu.inflate(R.menu.menu_web)
        menu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_refresh -> { web_view.reload(); return@setOnMenuItemClickListener true }
            }
            return@setOnMenuItemClickListener false
        }
        menu.show()
    }

    // Claims the tutorial browsing prize once, if the page stayed open for over a minute
    private fun requestTutorialPrize() {
        val args = arguments ?: return
        val key = args.getSerializable("static_page_key")
        // Nothing happens, not even the toast, when the key is missing, is another type or is not
        // Tutorial.
        if (key != null && browseEarnGuide == 0L && key is StaticPageKey && key == StaticPageKey.Tutorial) {
            // The check is strictly greater than 60000 ms. Closing 45 s after opening only shows
            // the toast, and closing at 61 s sends the request.
            if (System.currentTimeMillis() - pageOpenTime > 60 * 1000) {
                AdCampApiClientDataManager.getBrowseStrategyPrize { browseEarnGuide = System.currentTimeMillis() }
            } else { ToastUtils.showToast("请耐心看完攻略！") }
        }
    }

    override fun onLoadStarted() { progress_bar?.visibility = View.VISIBLE }
    override fun onProgress(progress: Float) { progress_bar?.progress = progress.toInt() }
    // Hides the bar whatever the value of finish is.
    override fun onLoadStateChanged(finish: Boolean) { progress_bar?.visibility = View.GONE }
    override fun onScrollChanged(left: Int, top: Int, oldLeft: Int, oldTop: Int) {}

    override fun onBackPressedSupport(): Boolean {
        // Returning true consumes the back press while there is still web history.
        return if (web_view.canGoBack()) { web_view.goBack(); true } else {
            requestTutorialPrize(); super.onBackPressedSupport()
        }
    }

    override fun onDestroyView() {
        // Destroyed before super so the synthetic web_view reference is still bound.
        web_view?.destroy()
        super.onDestroyView()
    }

    companion object Factory {
        /**
         * Null title or url pass through as they are, and initView then pops if the url is null or
         * empty.
         */
        fun create(title: String?, url: String?): TbsWebViewFragment {
            val args = Bundle()
            args.putString("title", title)
            args.putString("url", url)
            val fragment = TbsWebViewFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
