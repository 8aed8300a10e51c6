/*
 * Hosts an ad-wall page in a child container and shows a loading view until that page is in place.
 * initView sets up the SDK with the app id and secret from the global settings, then asks for the
 * page. tryLoadPage is called from initView, from the retry button and from lazy init, and the
 * loadStarted flag lets only one of these calls run until a login failure clears it. A user id of
 * zero triggers login first, and the id that login returns is passed to loadPage.
 */
package com.jalvazo.bbwy.fragment.second.thewall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.ads.WechatLoginHelper
import com.jalvazo.bbwy.ads.XianWanAdHelper
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.databinding.FragmentFlContainerBinding
import com.miroto.mumulibrary.appinfo.DeviceIdentity
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.postDelayed

class XianWanFragment : BaseFragment() {

    /**
     * Set before any async work starts and cleared only in the login failure callback, so a retry
     * can start the load again.
     */
    private var loadStarted = false
    private lateinit var mBinding: FragmentFlContainerBinding

    override fun getLayoutId(): Int = R.layout.fragment_fl_container

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        mBinding.lifecycleOwner = this
        mBinding.loadingView.showLoading()
        return mBinding.root
    }

    override fun initView(view: View) {
        // The !! throws if the settings lack the id or secret, so the global settings must be
        // loaded before this view is built.
        val appId = AdCampApiClientDataManager.globalInitSetting.sdkSetting.xianWanAppId!!
        val secretKey = AdCampApiClientDataManager.globalInitSetting.sdkSetting.xianWanAppSecret!!
        XianWanAdHelper.initSdk(appId, secretKey)
        tryLoadPage()
        mBinding.loadingView.setOnRetryClickListener {
            tryLoadPage()
        }
        // After one second, a loading view that is still spinning switches to the content area, so
        // the child page shows even though nothing reports that it finished.
        postDelayed(1000L) {
            if (mBinding.loadingView.isLoading) {
                mBinding.loadingView.showContent(true)
            }
        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        tryLoadPage()
    }

    private fun tryLoadPage() {
        // Returns before loadStarted is set, so a later call can still start once the user is
        // logged in.
        if (!AdCampApiClientDataManager.isLogin) return
        if (loadStarted) return
        loadStarted = true
        val dataManager = AdCampApiClientDataManager
        val userId = dataManager.userId
        if (userId == 0L) {
            // No user id yet: log in first, then load the page with the returned id
            WechatLoginHelper().loginWithWechat(this, { loadPage(it) }, {
                // The error is shown only while the loading view is still loading.
                loadStarted = false
                if (mBinding.loadingView.isLoading) {
                    mBinding.loadingView.showError(true)
                }
            })
        } else {
            loadPage(userId)
        }
    }

    private fun loadPage(userId: Long) {
        // Each call builds a new page, and replace removes any earlier child from fl_container.
        // commitAllowingStateLoss lets a late login callback commit after state is saved.
        val fragment = XianWanAdHelper.createAdPage(userId, DeviceIdentity.loadOaid(requireContext()))
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_container, fragment)
            .commitAllowingStateLoss()
    }

    companion object Factory {
        fun create(): XianWanFragment {
            val args = Bundle()
            val fragment = XianWanFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
