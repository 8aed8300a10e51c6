/*
 * Hosts a full-screen DPSdk video feed inside this page and ties a floating reward timer to the
 * page's visibility. initView shows a loading GIF. It then waits until the ad SDK is ready, first
 * initializing it if TTAdSdk reports it is not. Once ready, it builds the feed widget, places the
 * widget's fragment in the container and listens for "refresh_current" events to refresh the feed.
 * The visibility callbacks pass visible hints and resume or pause on to the widget's fragment.
 * Becoming visible schedules a new YilanRewardControl one second later, and becoming invisible
 * releases it, so each visible period gets its own control. Moving to another feed item pauses the
 * timer.
 */
package com.jalvazo.bbwy.fragment.second.hs

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.dp.IDPWidget
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.ads.AdSdkInitializer
import com.jalvazo.bbwy.ads.AdSdkManager
import com.jalvazo.bbwy.timereward.YilanRewardControl
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.mumulibrary.tool.floatwindow.FloatWindow
import com.miroto.mumulibrary.tool.floattimer.FloatTimerManager
import com.melnerex.apiclient.apis.news.enums.NewsCategoryType

/**
 * 描述： 赚金币
 */
class WatchVideoToEarnHsFragment : BaseFragment() {
    override fun getLayoutId() = R.layout.fragment_hs

    private var drawWidget: IDPWidget? = null
    private var rewardControl: YilanRewardControl? = null

    override fun initView(view: View) {
        // Reads from the fragment's own root view; the !! on the next line throws if that view or
        // the iv_loading ImageView is missing.
        val gifLoading = this.view?.findViewById<ImageView>(R.id.iv_loading)
        val asGif = Glide.with(gifLoading!!).asGif()
        val load = asGif.load(R.drawable.on_loading)
        load.into(gifLoading)

        // When initialization has to run first, the feed is shown only if its callback reports
        // success; on false nothing further happens.
        if (!TTAdSdk.isInitSuccess()) {
            AdSdkManager.initAdSdk {
                if (it) {
                    AdSdkInitializer.runWhenReady {
                        showDrawFeed()
                    }
                }
            }
        } else {
            AdSdkInitializer.runWhenReady {
                showDrawFeed()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Keeps the widget fragment's hint equal to isSupportVisible, so a resume alone does not
        // mark the feed as visible while this page is hidden.
        drawWidget?.fragment?.setUserVisibleHint(isSupportVisible())
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // drawWidget is still null before showDrawFeed has run; in that case only the reward timer
        // is scheduled.
        drawWidget?.fragment?.let {
            it.setUserVisibleHint(true)
            it.onResume()
        }
        scheduleRewardControl()
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        drawWidget?.fragment?.let {
            it.setUserVisibleHint(false)
            it.onPause()
        }
        // Clearing the field is what lets the next scheduled check, which requires rewardControl
        // == null, build a new control with a new scene.
        rewardControl?.floatWindow?.releaseFirst()
        rewardControl = null
    }

    private fun showDrawFeed() {
        // Even inside the runWhenReady callback, nothing is built unless AdSdkInitializer reports
        // that it is initialized.
        if (!AdSdkInitializer.isInitialized) return
        createDrawWidget()
        // replace swaps out whatever is already in R.id.container, and commitAllowingStateLoss
        // lets the transaction run even after state has been saved.
        drawWidget?.fragment?.let {
            childFragmentManager.beginTransaction()
                .replace(R.id.container, it)
                .commitAllowingStateLoss()
        }

        // The observer is bound to this fragment's lifecycle, and any non-null Boolean posted
        // under this key refreshes the feed, whether it is true or false.
        LiveEventBus.get().with("refresh_current", Boolean::class.javaObjectType).observe(this) {
            if (it != null) {
                drawWidget?.refresh()
            }
        }
    }

    private fun createDrawWidget() {
        drawWidget = DPSdk.factory().createDraw(
            DPWidgetDrawParams.obtain().titleTopMargin(50).hideClose(true, null).drawContentType(3)
                .listener(object : IDPDrawListener {
                    override fun onDPClickAuthorName(map: Map<String, Any>) {
                        Log.debug("onDPClickAuthorName")
                    }

                    override fun onDPClickAvatar(map: Map<String, Any>) {
                        Log.debug("onDPClickAvatar")
                    }

                    override fun onDPClickComment(map: Map<String, Any>) {
                        Log.debug("onDPClickComment")
                    }

                    override fun onDPClickLike(isLike: Boolean, map: Map<String, Any>) {
                        Log.debug("onDPClickLike")
                    }

                    override fun onDPClose() {
                        Log.debug("onDPClose")
                    }

                    // Every page change pauses the reward timer; if no control exists yet, nothing
                    // happens.
                    override fun onDPPageChange(position: Int) {
                        Log.debug("onDPPageChange: $position")
                        rewardControl?.pauseTimer()
                    }

                    override fun onDPRefreshFinish() {
                        Log.debug("onDPRefreshFinish")
                    }

                    override fun onDPRequestFail(code: Int, msg: String, map: Map<String, Any>?) {
                        Log.debug("onDPRequestFail")
                    }

                    override fun onDPRequestStart(map: Map<String, Any>?) {
                        Log.debug("onDPRequestStart")
                    }

                    override fun onDPRequestSuccess(list: List<Map<String, Any>>) {
                        Log.debug("onDPRequestSuccess")
                    }

                    override fun onDPVideoCompletion(map: Map<String, Any>) {
                        Log.debug("onDPVideoCompletion: ")
                    }

                    override fun onDPVideoContinue(map: Map<String, Any>) {
                        Log.debug("onDPVideoContinue")
                    }

                    override fun onDPVideoOver(map: Map<String, Any>) {
                        Log.debug("onDPVideoOver")
                    }

                    override fun onDPVideoPause(map: Map<String, Any>) {
                        Log.debug("onDPVideoPause")
                    }

                    override fun onDPVideoPlay(map: Map<String, Any>) {
                        Log.debug("onDPVideoPlay")
                    }


                })
        )
    }

    // Creates the reward control and its floating timer view once the page is still visible after a second
    private fun scheduleRewardControl() = postDelayed(1000) {
        // The check runs 1000 ms after the call. If two visible events fire within that second,
        // the first delayed run creates the control and the second finds it non-null. If the page
        // was hidden in the meantime, nothing is created.
        if (rewardControl == null && isSupportVisible()) {
            val code = NewsCategoryType.Youlike.toString()
            // The scene is the current epoch time in milliseconds, so each new control gets a
            // different value.
            val rewardScene = System.currentTimeMillis().toString()
            rewardControl = YilanRewardControl(this@WatchVideoToEarnHsFragment, code, rewardScene)
            // Binds the control and a timer view to this fragment's lifecycle; the view is
            // inflated from timer_layout using the float window's context, with no parent.
            FloatTimerManager.attach(
                lifecycle,
                rewardControl!!,
                LayoutInflater.from(FloatWindow.getContext()).inflate(R.layout.timer_layout, null, false)
            )
        }
    }
}
