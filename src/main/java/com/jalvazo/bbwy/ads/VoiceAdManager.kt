/*
 * Loads and shows a rewarded voice ad through SpeechVoiceSdk and turns the SDK's listener calls
 * into three plain callbacks. init sets the SDK up with the resource app id and secret.
 * loadRewardAd needs a logged-in user id, loads the ad for the resource slot and, on success,
 * shows it at once through showRewardAdInternal. Every callback to the caller is posted to the
 * main thread with ThreadUtils. The reward amount shown in the ad is computed locally from iCPM.
 */
package com.jalvazo.bbwy.ads

import android.content.Context
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.xlx.speech.voicereadsdk.bean.AdReward
import com.xlx.speech.voicereadsdk.bean.AdSlot
import com.xlx.speech.voicereadsdk.bean.VoiceConfig
import com.xlx.speech.voicereadsdk.entrance.SimpleVoiceAdListener
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceSdk
import com.xlx.speech.voicereadsdk.entrance.VoiceAdLoadListener
import com.miroto.mumulibrary.extentions.ThreadUtils
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.getString
import kotlin.math.roundToInt

/**
 * 描述: 语音广告
 */

object VoiceAdManager {

    /**
     * 初始化语音广告SDK
     */
    fun init(context: Context) {
        val config = VoiceConfig.Builder()
            .appId(getString(R.string.voice_app_id))
            .appSecret(getString(R.string.voice_app_secret))
            .showToast(true)
            .debug(false)
            .build()

        SpeechVoiceSdk.init(context, config)
    }

    /**
     * 加载广告
     */
    fun loadRewardAd(
        context: Context,
        onAdLoadSuccess: () -> Unit,
        onRewardVerify: (tagId: String, iCPM: Float, stepNum: Int, isMultipleReward: Boolean) -> Unit,
        onFail: () -> Unit
    ) {
        // A user id of 0 counts as not logged in: takeIf turns it into null, so the load is
        // refused.
        val userId = AdCampApiClientDataManager.userId.takeIf { it != 0L }
        if (userId == null) {
            ToastUtils.showToast("请先登录哦！")
            // onFail is posted rather than called directly, so the caller sees it after this
            // method returns, as on the other failure paths.
            ThreadUtils.runOnMainThreadLater { onFail.invoke() }
            return
        }
        //广告参数配置
        val adSlot = AdSlot.Builder()
            .resourceId(getString(R.string.voice_slot_id)) //流量位 id
            .setUserId(userId.toString()) //设置用户 id
            .setMediaExtra(getString(R.string.voice_app_id))
            .build()

        //广告加载
        SpeechVoiceSdk.getAdManger().loadVoiceAd(context,
            adSlot, object : VoiceAdLoadListener {

                override fun onAdLoadSuccess(eCPM: Float, maxReadNum: Int, surplusReadNum: Int) {
                    ThreadUtils.runOnMainThreadLater {
                        onAdLoadSuccess.invoke()
                    }
                    // The ad is shown straight away on the same thread as this callback;
                    // onAdLoadSuccess only signals that loading worked.
                    showRewardAdInternal(context, onAdLoadSuccess, onRewardVerify, onFail)
                }

                override fun onAdLoadError(errorCode: Int, errorMsg: String) {
                    ThreadUtils.runOnMainThreadLater {
                        onFail.invoke()
                    }
                }
            }
        )
    }

    /**
     * 展示广告
     */
    private fun showRewardAdInternal(
        context: Context,
        onAdLoadSuccess: () -> Unit,
        onRewardVerify: (tagId: String, iCPM: Float, stepNum: Int, isMultipleReward: Boolean) -> Unit,
        onFail: () -> Unit
    ) {
        //这里定义回调处理
        val listener = object : SimpleVoiceAdListener() {
            // Closing the ad reaches none of the three callbacks, so a close without a reward
            // gives the caller no result.
            override fun onAdClose() {
                super.onAdClose()

            }

            // Error 8009 starts a fresh load with the same callbacks; other errors post onFail.
            override fun onAdError(errorCode: Int) {
                super.onAdError(errorCode)
                //错误码8009时重新加载广告
                if (errorCode == 8009) {
                    // The retry goes back through loadRewardAd, so the login check runs again and
                    // onAdLoadSuccess fires a second time if the new load succeeds.
                    loadRewardAd(context, onAdLoadSuccess, onRewardVerify, onFail)
                    return
                }

                ThreadUtils.runOnMainThreadLater {
                    onFail.invoke()
                }
            }

            override fun onRewardVerify(
                tagId: String,
                iCPM: Float,
                stepNum: Int,
                isMultipleReward: Boolean
            ) {
                super.onRewardVerify(tagId, iCPM, stepNum, isMultipleReward)
                // Only this path passes the SDK's reward data on to the caller, unchanged.
                ThreadUtils.runOnMainThreadLater {
                    onRewardVerify.invoke(tagId, iCPM, stepNum, isMultipleReward)
                }
            }

            override fun getRewardInfo(
                iCPM: Float,
                adReward: AdReward,
                stepNum: Int,
                isMultipleReward: Boolean
            ): AdReward {
                //自定义奖励名称
                adReward.rewardName = "元"
                //奖励金额 = iCPM / 1000 * 0.5，保留两位小数
                adReward.rewardCount =
                    (iCPM / 1000 * 0.5f * 100).roundToInt() / 100f
                // For example, iCPM 1234 gives 1234 / 1000 * 0.5 = 0.617; times 100 it rounds to
                // 62, so 0.62 yuan is shown.
                return adReward
            }
        }
        //展示广告
        SpeechVoiceSdk.getAdManger().showVoiceAd(context, listener)
    }
}
