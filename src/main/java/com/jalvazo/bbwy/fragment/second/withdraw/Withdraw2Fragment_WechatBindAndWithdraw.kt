/*
 * Binds a WeChat account under a real name fixed at construction, then in the same chain submits a
 * WeChatPay withdraw application for withdrawId. The application response goes to the fragment's
 * onApplySubmitted. Errors from either request, and a bind response that is not successful, all
 * arrive in one error callback that logs the error and shows a toast.
 */
package com.jalvazo.bbwy.fragment.second.withdraw

import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.observeIO
import com.melnerex.apiclient.apis.adcamp.enums.ThirdPaymentChannel

internal class Withdraw2Fragment_WechatBindAndWithdraw(
    private val realName: String,
    private val owner: Withdraw2Fragment,
    private val withdrawId: Long,
    private val isNormal: Boolean,
    private val fragment: Withdraw2Fragment
) : (String) -> Unit {

    override fun invoke(account: String) {
        AdCampApiClientDataManager.setWeChatAccountInfo(realName, account)
            .flatMap {
                // Throwing here stops the chain before submitWithdrawApply runs. This exact
                // message is what the error handler matches against.
                if (!it.isSuccess) throw Exception("绑定失败")
                AdCampApiClientDataManager.submitWithdrawApply(
                    withdrawId, ThirdPaymentChannel.WeChatPay, isNormal
                )
            }
            .observeIO()
            .iOToMain()
            .bindToLifecycle(owner)
            .subscribe({
                fragment.onApplySubmitted(it)
            }, {
                Log.error(it)
                // Messages are matched exactly; any other error shows a general failure toast.
                when(it.message) {
                    "绑定失败" -> {
                        // Only the bind failure gets its own toast; the other three branches all
                        // show the same submit-failure text.
                        ToastUtils.showToast("绑定失败，请稍后重试")
                    }
                    "提交一般提现申请失败" -> {
                        ToastUtils.showToast("提交提现申请失败，请稍后重试")
                    }
                    "提交活动提现申请失败" -> {
                        ToastUtils.showToast("提交提现申请失败，请稍后重试")
                    }
                    else -> {
                        ToastUtils.showToast("提交提现申请失败，请稍后重试")
                    }
                }
            })
    }
}
