/*
 * Shows a dialog announcing a timer gold reward, with an offer to watch a reward video for the
 * same amount again. Tapping the offer cancels the dialog and passes two callbacks to
 * RewardAdManager.showConfirmTips: RewardVideoAction for the video result and VideoFailedCallback
 * for playback failure. A finished video asks the server to credit the extra reward, and its reply
 * is shown as a toast. The close button only cancels the dialog.
 */
package com.jalvazo.bbwy.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.ads.RewardAdManager
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.getString
import com.melnerex.apiclient.apis.adcamp.enums.RewardArticleType
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp

object TimerRewardDialog {
    /**
     * 返回的是中心弹窗是否弹出了
     * false-代表没有触发中心弹窗
     */
    @SuppressLint("SetTextI18n")
    fun showTimerRewardDialog(
        context: Activity,
        amount: Int,
        type: RewardArticleType
    ): Boolean {
        try {
            val envelopeDialog =
                AlertDialog.Builder(context, R.style.transparent_dialog).create()
            val envelopeView =
                LayoutInflater.from(context).inflate(R.layout.dialog_timer_reward, null)
            envelopeDialog.setCanceledOnTouchOutside(false)
            envelopeDialog.setView(envelopeView)

            val goldNumberView = envelopeView.findViewById<TextView>(R.id.tv_timer_reward_gold_num)
            goldNumberView.text = amount.toString()

            envelopeView.findViewById<TextView>(R.id.tv_timer_reward_quit).apply {
                // The label joins the amount and the gold unit string. An amount of 50 gives
                // "看视频再领50" followed by the unit text.
                text = "看视频再领${amount}${R.string.amount_unit_gold.getString()}"
                setOnClickListener {
                    envelopeDialog.cancel()
                    // The dialog is cancelled first, then the confirm prompt opens, so the prompt
                    // does not appear over it.
                    RewardAdManager.showConfirmTips(
                        context,
                        "看广告视频即可获得金币奖励",
                        RewardVideoAction(type, amount),
                        VideoFailedCallback
                    )
                }
            }

            // 关闭按钮,关闭弹窗
            envelopeView.findViewById<ImageView>(R.id.iv_timer_reward_delete).setOnClickListener {
                envelopeDialog.cancel()
            }
            envelopeDialog.show()

            return true
        } catch (t: Exception) {
            Log.error(t)
        }
        return false
    }

    class RewardVideoAction(private val type: RewardArticleType, private val amount: Int) :
        (Boolean) -> Unit {
        /**
         * An unfinished video shows a toast and sends nothing to the server.
         */
        override fun invoke(success: Boolean) {
            if (success.not()) {
                ToastUtils.showToast("看完视频后获得奖励！")
                return
            }
            // Sends the original type and amount, and the server's reply goes to
            // RewardSettleCallback.
            AdCampApiClientDataManager.doubleTimerReward(type, amount, RewardSettleCallback)
        }

        /**
         * A stateless singleton, so the same instance serves every settle request.
         */
        object RewardSettleCallback : (BaseRsp<Any>) -> Unit {
            override fun invoke(p1: BaseRsp<Any>) {
                if (p1.isSuccess) {
                    ToastUtils.showToast("奖励已到账")
                } else {
                    // On failure the message is shown as is: the server's, or the transport error's.
                    ToastUtils.showToast(p1.msg)
                }
            }
        }
    }


    /**
     * A stateless singleton that only shows a retry toast when video playback fails.
     */
    object VideoFailedCallback : () -> Unit {
        override fun invoke() {
            ToastUtils.showToast("视频播放失败，请稍后重试！")
        }
    }

}
