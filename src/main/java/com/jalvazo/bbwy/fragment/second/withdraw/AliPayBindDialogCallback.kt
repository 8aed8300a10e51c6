/*
 * Handles the confirm action of the Alipay binding dialog. In modify mode it only updates the
 * stored Alipay name and account, and skips the request when both are unchanged. Otherwise it
 * saves them and, once that succeeds, submits a withdrawal of the given amount through the Alipay
 * channel and passes the result to navigateAfterSubmit. Both request chains are bound to the
 * fragment's lifecycle, and failures are reported by toast.
 */
package com.jalvazo.bbwy.fragment.second.withdraw

import com.orhanobut.dialogplus.DialogPlus
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.observeIO
import com.melnerex.apiclient.apis.adcamp.enums.ThirdPaymentChannel
import com.melnerex.apiclient.apis.adcamp.models.UserWithdrawSettingRsp

internal class AliPayBindDialogCallback(
    private val isModify: Boolean,
    private val setting: UserWithdrawSettingRsp,
    private val fragment: WithdrawTheWallFragment,
    private val amount: Double
) : (DialogPlus, String, String) -> Unit {
    override fun invoke(dialog: DialogPlus, realName: String, account: String) {
        // The dialog is closed before any check or request, so it is gone whatever the outcome.
        dialog.dismiss()
        if (isModify) {
            // Both fields must match the stored settings to skip the request; changing either one
            // sends an update.
            if (realName == setting.aliPayRealName && account == setting.aliPayAccount) {
                ToastUtils.showToast("修改成功")
                return
            }

            // A response with isSuccess false and a thrown error show the same failure toast; this
            // path never submits a withdrawal or navigates.
            AdCampApiClientDataManager.setAliPayAccountInfo(realName, account).observeIO().iOToMain()
                .bindToLifecycle(fragment).subscribe({
                    if (it.isSuccess) {
                        ToastUtils.showToast("修改成功")
                    } else {
                        ToastUtils.showToast("修改失败，请稍后重试")
                    }
                }, {
                    Log.error(it)
                    ToastUtils.showToast("修改失败，请稍后重试")
                })

        } else {
            // The two calls are chained so the withdrawal is submitted only after a successful
            // binding. A failed binding throws, which RxJava turns into an error for the
            // subscriber below.
            val first = AdCampApiClientDataManager.setAliPayAccountInfo(realName, account)
                .flatMap {
                    if (it.isSuccess) {
                        AdCampApiClientDataManager.submitNormalWithdrawApply3(
                            amount,
                            ThirdPaymentChannel.AliPay
                        )
                    } else {
                        throw Exception("绑定失败")
                    }
                }
            first.observeIO().iOToMain().bindToLifecycle(fragment)
                .subscribe({
                    fragment.navigateAfterSubmit(it)
                }, {
                    // Only the message thrown in flatMap gets the bind-failure toast; every other
                    // branch, named or not, shows the same submit-failure text.
                    Log.error(it)
                    // Errors with any other message show a general failure toast.
                    when (it.message) {
                        "绑定失败" -> {
                            ToastUtils.showToast("绑定失败，请稍后重试")
                        }
                        "提交活动提现申请失败" -> {
                            ToastUtils.showToast("提交提现申请失败，请稍后重试")
                        }
                        "提交一般提现申请失败" -> {
                            ToastUtils.showToast("提交提现申请失败，请稍后重试")
                        }
                        else -> {
                            ToastUtils.showToast("提交提现申请失败，请稍后重试")
                        }
                    }
                })
        }

    }

}
