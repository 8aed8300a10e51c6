/*
 * Runs the launch screen. After a one-time privacy consent, it initializes analytics and data
 * managers, then either opens MainActivity at once or asks LauncherPresenter for launch data. The
 * presenter's first return code, received in onChanged, chooses between a splash ad and going
 * straight to main. The splash listener, the delayed skip button and the fallback paths all end in
 * goToMain, which opens main at most once and can fall back to locally loaded global settings.
 * Volatile flags set by the ad listener tell the delayed check whether to show the skip button.
 */
package com.jalvazo.bbwy.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.ifmvo.togetherad.core.helper.AdHelperSplash
import com.ifmvo.togetherad.core.listener.SplashListener
import com.ifmvo.togetherad.csj.provider.CsjProvider
import com.mob.MobSDK
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.ads.AppSettingsLoader
import com.jalvazo.bbwy.ads.MaskSettings
import com.jalvazo.bbwy.ads.RewardAdManager
import com.jalvazo.bbwy.data.enums.MaskPosition
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.data.manager.NewsApiDataManager
import com.jalvazo.bbwy.databinding.ActivityLauncherBinding
import com.jalvazo.bbwy.dialog.PrivacyAgreementDialog
import com.jalvazo.bbwy.presenter.LauncherPresenter
import com.jalvazo.bbwy.reward.ChannelHelper
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.miroto.mumulibrary.appinfo.DeviceIdentity
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.config.Config
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.PrefDelegate
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.getScreenHeight
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.mumulibrary.extentions.screenWidth
import com.miroto.mumulibrary.extentions.setSafeClickListener

class LauncherActivity : BaseFragmentActivity(), Observer<Any?> {

    private lateinit var binding: ActivityLauncherBinding
    /**
     * These flags are written by SplashAdListener callbacks and read by the delayed check in
     * showContentAfterDelay, which is why they are volatile.
     */
    @Volatile
    var adExposed = false
    @Volatile
    private var adClicked = false
    @Volatile
    private var adDismissed = false

    private lateinit var presenter: LauncherPresenter
    /**
     * Epoch milliseconds at which the privacy dialog was accepted, kept in preferences; the
     * default of 0 means it has never been accepted.
     */
    private var clickPrivacy by PrefDelegate(PrivacyKeyProvider("click_launch_privacy"), Long::class.javaObjectType, 0L)

    /** Set on the first call to goToMain, so later calls do nothing. */
    @Volatile
    private var mainRequested = false

    private fun goToMain() {
        if (mainRequested) return
        mainRequested = true
        val dataManager = AdCampApiClientDataManager
        // When no global init setting has arrived, settings from AppSettingsLoader are installed
        // offline. If those are also missing, a long toast asks for a restart and the activity
        // closes without opening main.
        if (dataManager.globalInitSettingIsNull()) {
            val settings = AppSettingsLoader.getAppGlobalSetting()
            if (settings == null) {
                ToastUtils.showToast("您的网络不稳定，参数获取失败！请重启APP", Toast.LENGTH_LONG)
                finish()
                return
            }
            dataManager.setOffLineGlobalInitSetting(settings)
        }
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    private fun showSplashOrMain() {
        if (MaskSettings.shouldMask(MaskPosition.SplashAdShow)) {
            showSplashAd()
        } else {
            goToMain()
        }
    }

    private fun showSplashAd() {
        // If the ad manager reports false, the launch goes straight to main without a splash ad.
        RewardAdManager.init(this) {
            if (it) {
                // The ad image is sized to the screen minus contentLayout's height: a 1080×2340
                // screen with a 340 px layout requests 1080×2000.
                CsjProvider.Splash.setImageAcceptedSize(
                    screenWidth,
                    getScreenHeight() - binding.contentLayout.height
                )

                val ratioMap = RewardAdManager.ratioMap
                AdHelperSplash.show(this, "ad_splash", ratioMap, binding.adDisplayFrame, SplashAdListener(this))
            } else {
                goToMain()
            }
        }
    }

    private fun showContentAfterDelay() {
        postDelayed(5000L) {
            // 广告未曝光或已结束时，显示跳过按钮
            if (!adExposed || adDismissed || adClicked) {
                runOnUiThread {
                    binding.titleText.setSafeClickListener(SkipClickListener(this))
                    binding.titleText.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun checkPrivacy(finishCallback: () -> Unit) {
        // Any non-zero stored time means consent was given before, so the callback runs at once.
        // Otherwise it runs only after the dialog's accept action stores the current time.
        if (clickPrivacy != 0L) {
            finishCallback.invoke()
        } else {
            PrivacyAgreementDialog(this) {
                clickPrivacy = System.currentTimeMillis()
                finishCallback.invoke()
            }.show()
        }
    }

    private fun init() {
        // Analytics and Mob SDK setup run here, after privacy consent, while App only
        // pre-initializes Umeng.
        UMConfigure.init(this, getString(R.string.umeng_app_key), ChannelHelper.getChannel().toString(), UMConfigure.DEVICE_TYPE_PHONE, null)
        UMConfigure.setLogEnabled(Config.isDebugMode())
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO)
        DeviceIdentity.ensureOaid(this) {}
        MobSDK.submitPolicyGrantResult(true, null)
        MobSDK.init(this)
        AdCampApiClientDataManager.init()
        NewsApiDataManager.init()
    }

    override fun finish() {
        super.finish()
        // Passing zero for both animations removes the transition when the launcher closes.
        overridePendingTransition(0, 0)
    }

    /** Set by the first return code: the presenter posts 200 again for each later launch result, and main opens once. */
    private var launchDecided = false

    /**
     * Only the first Int code counts: 200 takes the splash path, any other code goes to main, and
     * values of other types are ignored.
     */
    override fun onChanged(t: Any?) {
        try {
            if (t is Int && !launchDecided) {
                launchDecided = true
                if (t == 200) {
                    showSplashOrMain()
                } else {
                    goToMain()
                }
            }
        } catch (e: Exception) {
            Log.e(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter = LauncherPresenter(this)
        // Observing starts before loadLaunchData can be called from inside checkPrivacy.
        presenter.observeReturnCode(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_launcher)
        checkPrivacy {
            init()
            // Unrestricted launches skip the launch data, the splash ad and the skip button, and
            // open main directly.
            if (AppSettingsLoader.isNotRestricted()) {
                goToMain()
            } else {
                showContentAfterDelay()
                presenter.loadLaunchData()
            }
        }
    }

    /**
     * Reached through the title text once showContentAfterDelay reveals it; goToMain's guard keeps
     * main from opening twice.
     */
    class SkipClickListener(private val activity: LauncherActivity) : (TextView) -> Unit {
        override fun invoke(view: TextView) {
            activity.goToMain()
        }
    }

    /**
     * Dismissal and total failure both end the launch screen through goToMain. A click only sets a
     * flag, and a single provider's failure is only logged.
     */
    class SplashAdListener(private val activity: LauncherActivity) : SplashListener {
            override fun onAdClicked(providerType: String) {
                Log.e("开屏广告被点击了，$providerType")
                activity.adClicked = true
            }
            override fun onAdDismissed(providerType: String) {
                Log.e("开屏广告点了跳过或者倒计时结束， $providerType")
                activity.adDismissed = true
                activity.goToMain()
            }
            override fun onAdExposure(providerType: String) {
                Log.e("开屏广告曝光了，$providerType")
                activity.adExposed = true
            }
            override fun onAdFailed(providerType: String, failedMsg: String?) {
                Log.e("开屏广告单个提供商请求失败了，$failedMsg, $providerType")
            }
            override fun onAdFailedAll(failedMsg: String?) {
                Log.e("全部请求失败了")
                activity.goToMain()
            }
            override fun onAdLoaded(providerType: String) {
                Log.e("开屏广告请求好了，$providerType")
            }
            override fun onAdStartRequest(providerType: String) {
                Log.e("开屏广告开始请求，$providerType")
            }
        }

    /**
     * Supplies the fixed preference key to PrefDelegate as a function.
     */
    class PrivacyKeyProvider(private val key: String): () -> String {
        override fun invoke() = key
    }
}
