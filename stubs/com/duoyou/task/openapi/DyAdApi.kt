// Stand-in for the DuoYou offer-wall SDK's entry point (not served by Maven Central): no wall server is
// reached; the wall is an empty task list under a title bar in the configured colour (WebViewFragment), given
// as a fragment or opened in DyAdListActivity.
package com.duoyou.task.openapi

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.ProgressBar
import com.duoyou.task.sdk.DyAdListActivity
import com.duoyou.task.sdk.WebViewFragment

class DyAdApi private constructor() {
    private var context: Context? = null
    private var titleBarColor = 0

    fun init(context: Context, appId: String, appSecret: String, sid: String, debug: Boolean) {
        this.context = context.applicationContext
    }

    fun setOAID(oaid: String) {}

    fun setTitleBarColor(colorRes: Int) {
        titleBarColor = colorRes
    }

    fun getAdListFragment(userId: String, advertType: Int) = WebViewFragment.newInstance(titleBarColor).also { page ->
        // The page's load progress can be read as soon as the page exists, before its view is made.
        context?.let { page.progressBar = ProgressBar(it, null, android.R.attr.progressBarStyleHorizontal) }
    }

    fun jumpAdList(activity: Activity, userId: String, advertType: Int) {
        activity.startActivity(
            Intent(activity, DyAdListActivity::class.java).putExtra(WebViewFragment.ARG_TITLE_BAR_COLOR, titleBarColor)
        )
    }

    companion object {
        private val instance = DyAdApi()

        @JvmStatic
        fun getDyAdApi() = instance
    }
}
