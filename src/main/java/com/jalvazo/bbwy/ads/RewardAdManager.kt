/*
 * Chooses among rewarded-video ad networks by weight, shows one ad, and reports the outcome to the
 * caller. showConfirmTips is the entry point: after the user confirms a tip dialog it calls
 * loadAndShow with ratioMap. loadAndShow runs init first if the pangle SDK has not reported
 * success yet, then builds an AdHelperReward whose listener drives a transparent waiting dialog,
 * shows the loaded ad and calls back with whether the reward was verified. The initialized flag
 * and the rewardAd field are shared process-wide, so a newer loadAndShow call replaces the helper
 * held by an earlier one.
 */
package com.jalvazo.bbwy.ads

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import androidx.appcompat.app.AlertDialog
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.ifmvo.togetherad.core.helper.AdHelperReward
import com.ifmvo.togetherad.core.listener.RewardListener
import com.ifmvo.togetherad.csj.TogetherAdCsj
import com.ifmvo.togetherad.csj.provider.CsjProvider
import com.ifmvo.togetherad.gdt.TogetherAdGdt
import com.lxj.xpopup.XPopup
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.data.enums.AdProviderType
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.dialog.SimpleTipDialog
import com.jalvazo.bbwy.reward.TransparentDialogFactory
import com.qq.e.comm.compliance.DownloadConfirmCallBack
import com.miroto.mumulibrary.extentions.getString
import com.miroto.mumulibrary.extentions.log
import com.miroto.mumulibrary.extentions.showToast
import com.miroto.mumulibrary.widget.LoadDialogView
import com.melnerex.apiclient.apis.adcamp.enums.IncentiveVideoType

object RewardAdManager {
    /**
     * Kept in a field so the listener's onAdLoaded can call show on the same helper whose load
     * started the request.
     */
    private var rewardAd: AdHelperReward? = null
    /**
     * Set only by the pangle SDK's success callback in init; the GDT init does not touch it.
     */
    var initialized = false

    /**
     * Computed once on first access, so later changes to the global settings do not change the
     * weights. Default order puts GDT first, while a valid server string puts pangle first and
     * gives BAIDU weight 0. For example "3:1:2:0" gives CSJ 3, GDT 1, KS 2, BAIDU 0.
     */
    val ratioMap: LinkedHashMap<String, Int> by lazy {
        val ratio = AdCampApiClientDataManager.globalInitSetting.entryControlItemSetting.togetherAdWeight

        var default = linkedMapOf(
            AdProviderType.GDT.type to 2,
            AdProviderType.CSJ.type to 2,
            AdProviderType.KS.type to 2,
            AdProviderType.BAIDU.type to 1,
        )
        // 权重配置按 ':' 分隔，前三段依次为穿山甲、广点通、快手
        if (!ratio.isNullOrBlank()) {
            val split = ratio.split(':')
            // Only a string with exactly four parts is used, although the fourth part is never
            // read; "3:1:2" keeps the defaults. A non-numeric part throws inside the try, is
            // logged, and also keeps the defaults.
            if (split.size == 4) {
                try {
                    val csj = Integer.parseInt(split[0])
                    val gdt = Integer.parseInt(split[1])
                    val ks = Integer.parseInt(split[2])
                    default = linkedMapOf(
                        AdProviderType.CSJ.type to csj,
                        AdProviderType.GDT.type to gdt,
                        AdProviderType.KS.type to ks,
                        AdProviderType.BAIDU.type to 0,
                    )
                } catch (e: Exception) {
                    e.log()
                }
            }
        }
        default
    }


    /**
     * True only for the pangle provider while its reward helper reports a play-again session;
     * every other provider returns false.
     */
    private fun isPlayAgain(type: String): Boolean {
        return (type == AdProviderType.CSJ.type) && CsjProvider.Reward.isPlayAgain()
    }

    /**
     * Reports with score 0 first, then reports again with the nextScore from that reply. A
     * nextScore of 0 in either reply shows the daily-limit toast.
     */
    private fun reportPangolinScore() {
        AdCampApiClientDataManager.reportScore(IncentiveVideoType.Pangolin, 0) { rsp ->
            if (rsp.nextScore == 0) {
                showToast("今日奖励已达上限，请明天再来吧~")
            } else {
                AdCampApiClientDataManager.reportScore(IncentiveVideoType.Pangolin, rsp.nextScore) { rsp2 ->
                    if (rsp2.nextScore == 0) {
                        showToast("今日奖励已达上限，请明天再来吧~")
                    } else {
                        // The amount shown comes from the first reply, not the second.
                        showToast("恭喜获取" + rsp.nextScore + "金币奖励")
                    }
                }
            }
        }
    }

    /**
     * 下载二次确认弹窗
     *
     * @param back 需要根据二次弹窗确认选择，调用 DownloadConfirmCallBack 中的方法
     */
    private fun showDownloadConfirm(
        activity: Activity?,
        netWorkState: Int,
        appInfoUrl: String?,
        back: DownloadConfirmCallBack
    ) {
        // Each button ends the SDK's pending download by calling exactly one of onConfirm or
        // onCancel on back.
        XPopup.Builder(activity).asConfirm(
            "下载广告应用",
            "",
            {
                onDownloadConfirm(back)
            },
            {
                onDownloadCancel(back)
            }
        ).show()
    }

    private fun onDownloadConfirm(back: DownloadConfirmCallBack) {
        back.onConfirm()
    }

    private fun onDownloadCancel(back: DownloadConfirmCallBack) {
        back.onCancel()
    }

    /**
     * GDT is initialised with no completion callback, so callback and initialized depend only on
     * the pangle SDK result. It can be called again by loadAndShow, which reinitialises both SDKs.
     */
    fun init(context: Context, callback: (Boolean) -> Unit) {
        TogetherAdGdt.apply {
            setIdMapGDT(
                mapOf(
                    "ad_splash" to getString(R.string.gdt_splash_AppID),
                    "ad_reward" to getString(R.string.gdt_reward_AppID),
                )
            )
            setDownloadConfirmListener { activity, i, s, back ->
                showDownloadConfirm(activity, i, s, back)
            }
        }.init(context,
            AdProviderType.GDT.type,
            getString(R.string.gdt_appId)
        )
        TogetherAdCsj
            .apply {
                setIdMapCsj(
                    mapOf(
                        "ad_splash" to getString(R.string.ad_id_csj_splash),
                        "ad_reward" to getString(R.string.ad_id_csj_reward),
                    )
                )
                // success sets initialized before invoking callback, because loadAndShow's retry
                // checks the flag inside that callback.
                setInitCallback(object : TTAdSdk.InitCallback {
                    override fun success() {
                        initialized = true

                        callback(true)
                    }

                    // On failure initialized stays false and callback(false) runs, so loadAndShow
                    // shows its failure toast and stops.
                    override fun fail(code: Int, msg: String) {
                        val log = "code:${code} msg:${msg}"
                        log.log()
                        showToast("穿山甲初始化失败 $log")
                        callback(false)

                    }
                })
            }
            .init(
                context,
                AdProviderType.CSJ.type,
                getString(R.string.ad_appId_csj),
                getString(R.string.ad_name_csj)
            )
    }

    private fun loadAndShow(
        activity: Activity,
        map: LinkedHashMap<String, Int>,
        callback: (adRewardVerify: Boolean) -> Unit,
        onAdFailedAll: () -> Unit
    ) {
        // Until the pangle SDK has succeeded, this shows a loading view, runs init, and retries
        // itself once init succeeds. A failed init ends the attempt with a toast.
        if(!initialized) {
            showToast("初始化中，请稍等...")
            val loadDialogView = LoadDialogView()
            loadDialogView.show(activity)
            RewardAdManager.init(activity) {
                if(initialized) {
                    loadDialogView.dismiss()
                    loadAndShow(activity, map, callback, onAdFailedAll)
                } else {
                    loadDialogView.dismiss()
                    showToast("初始化失败，请稍后重试！")
                }
            }
            return
        }

        // The transparent dialog stays up while ads load. It is cancelled when every provider
        // fails, or when an ad loads outside a play-again session.
        val dialog = TransparentDialogFactory.createDialog(activity)
        dialog.show()
        rewardAd = AdHelperReward(
            activity,
            "ad_reward",
            map,
            object : RewardListener {
                // One flag per listener, so each loadAndShow call tracks its own reward state.
                private var rewarded = false


                override fun onAdClicked(providerType: String) {
                    "onAdClicked: $providerType".log()
                }

                // Closing without a verified reward reports false. After a verification the close
                // adds no second callback.
                override fun onAdClose(providerType: String) {
                    "onAdClose: $providerType".log()
                    if (!rewarded) {
                        callback(rewarded)
                    }
                }

                override fun onAdExpose(providerType: String) {
                    "onAdExpose: $providerType".log()
                }

                override fun onAdFailed(providerType: String, failedMsg: String?) {
                    "onAdFailed: $providerType: $failedMsg".log()
                }

                // Reached after AdHelperReward has tried providers without success; individual
                // failures in onAdFailed are only logged.
                override fun onAdFailedAll(failedMsg: String?) {
                    "onAdFailedAll：$failedMsg".log()
                    dialog.cancel()
                    onAdFailedAll()
                }

                override fun onAdLoaded(providerType: String) {
                    "onAdLoaded: $providerType".log()
                    // In a pangle play-again session the waiting dialog is left open.
                    if (!isPlayAgain(providerType)) {
                        dialog.cancel()
                    }
                    rewardAd?.show()
                }


                // For a play-again session the score is reported to the server instead of calling
                // callback; otherwise callback receives true.
                override fun onAdRewardVerify(providerType: String) {
                    "onAdRewardVerify，$providerType".log()
                    rewarded = true
                    if (isPlayAgain(providerType)) {
                        reportPangolinScore()
                    } else {
                        callback(rewarded)
                    }
                }

                override fun onAdShow(providerType: String) {
                    "onAdShow: $providerType".log()
                }

                override fun onAdStartRequest(providerType: String) {
                    "onAdStartRequest: $providerType".log()
                }

                override fun onAdVideoCached(providerType: String) {
                    "onAdVideoCached: $providerType".log()
                }

                override fun onAdVideoComplete(providerType: String) {
                    "onAdVideoComplete: $providerType".log()
                }
            }
        )
        rewardAd?.load()
    }

    /**
     * The weights are read only when the user confirms the tip dialog, which is also when ratioMap
     * is first computed if nothing touched it earlier.
     */
    fun showConfirmTips(
        activity: Activity,
        tips: String,
        callback: (adRewardVerify: Boolean) -> Unit,
        onAdFailedAll: () -> Unit
    ) {
        SimpleTipDialog.showTipDialog(activity, SpannableString(tips)) {
            loadAndShow(activity, ratioMap, callback, onAdFailedAll)
        }
    }
}
