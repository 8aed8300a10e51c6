/*
 * Places an offer-wall fragment into fl_container once the user is logged in and has a user id.
 * initView, onLazyInitView and retry all call startOfferWall, and the requested flag lets only one
 * start go ahead. It is cleared again only when a WeChat login fails. showOfferWall polls the ad
 * fragment's progress bar every 200 ms on an IO coroutine and passes each value to
 * ProgressCallback. That callback moves to the main thread and shows content at 100.
 * onSupportVisible adds a 5-second fallback, and both paths share progressShown.
 */
package com.jalvazo.bbwy.fragment.second.thewall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.ads.DuoYouAdHelper
import com.jalvazo.bbwy.ads.WechatLoginHelper
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.databinding.FragmentFlContainerBinding
import com.miroto.mumulibrary.appinfo.DeviceIdentity
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.ThreadUtils
import com.miroto.mumulibrary.extentions.launchOnIo
import com.miroto.mumulibrary.extentions.postDelayed
import kotlinx.coroutines.delay

class DuoYouFragment : BaseFragment() {

    companion object Factory {
        fun create(): DuoYouFragment {
            val args = Bundle()
            val fragment = DuoYouFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set either by the progress callback or by the 5-second timeout. Once it is true, neither
     * path switches the loading view again.
     */
    private var progressShown = false
    /**
     * When the user is not logged in, startOfferWall returns before setting this, so a later call
     * can still start the wall.
     */
    private var requested = false

    private lateinit var mBinding: FragmentFlContainerBinding

    /**
     * Lazy, so one callback instance serves every poll.
     */
    private val progressCallback: ProgressListener by lazy {
        ProgressCallback(this)
    }

    private class ProgressCallback(private val fragment: DuoYouFragment) : ProgressListener {
        override fun onProgress(progress: Int) {
            Log.print("HallMainFragment:$progress")
            if (progress >= 100 && !fragment.progressShown) {
                // onProgress is called from the IO polling coroutine, so the view change is posted
                // to the main thread.
                ThreadUtils.runOnMainThreadLater {
                    fragment.apply {
                        progressShown = true
                        mBinding.loadingView.showContent(true)
                        Log.print("HallMainFragment:进度完成显示")
                    }
                }
            }
        }
    }

    interface ProgressListener {
        fun onProgress(progress: Int)
    }

    override fun getLayoutId() = R.layout.fragment_fl_container

    private fun onRetryClick(view: View) {
        startOfferWall()
    }

    private fun showOfferWall(userId: Long) {
        val adFragment = DuoYouAdHelper.createAdListFragment(userId, 0)
        // 每200毫秒上报一次网页加载进度，直到加载完成
        launchOnIo {
            delay(200)
            // also passes each reading to the callback before the comparison. The loop ends at the
            // first value of at least 100; for example, readings 0, 40 and 100 give three calls.
            while (adFragment.progressBar.progress.also { progressCallback.onProgress(it) } < 100) {
                delay(200)
            }
        }
        // commitAllowingStateLoss lets the replace go ahead even after the fragment's state has
        // been saved.
        childFragmentManager.beginTransaction().replace(R.id.fl_container, adFragment).commitAllowingStateLoss()
    }

    private fun startOfferWall() {
        if (!AdCampApiClientDataManager.isLogin) {
            return
        }
        if (requested) {
            return
        }
        requested = true
        // The !! operators throw if the settings lack the app id or secret.
        val appId = AdCampApiClientDataManager.globalInitSetting.sdkSetting.duoYouAppId!!
        val appSecret = AdCampApiClientDataManager.globalInitSetting.sdkSetting.duoYouAppSecret!!
        DuoYouAdHelper.init2(appId, appSecret, "华为", DeviceIdentity.loadOaid(requireContext()))
        val userId = AdCampApiClientDataManager.userId
        // A user id of 0 is treated as unknown, so WeChat login is asked to supply one.
        if (userId != 0L) {
            showOfferWall(userId)
        } else {
            WechatLoginHelper().loginWithWechat(this, success = {
                showOfferWall(it)
            }, fail = {
                requested = false
                if (mBinding.loadingView.isLoading) {
                    mBinding.loadingView.showError(true)
                }
            })
        }
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Makes the binding follow this fragment's lifecycle.
        mBinding.setLifecycleOwner(this)
        mBinding.loadingView.showLoading()
        return mBinding.root
    }

    override fun initView(view: View) {
        // Also called from onLazyInitView; the requested flag keeps the wall from being created
        // twice.
        startOfferWall()
        mBinding.loadingView.setOnRetryClickListener {
            onRetryClick(it)
        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        startOfferWall()
    }

    /**
     * 5秒后若仍未显示，就当作加载完成处理。
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        if (!progressShown) {
            postDelayed(5000) {
                // Checked again because the progress callback may have shown the content during
                // the 5 seconds.
                if (!progressShown) {
                    progressShown = true
                    if (mBinding.loadingView.isLoading) {
                        mBinding.loadingView.showContent(true)
                    }
                    Log.print("HallMainFragment:超时显示")
                }
            }
        }
    }


}
