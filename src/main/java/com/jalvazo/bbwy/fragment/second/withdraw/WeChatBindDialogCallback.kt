/*
 * Handles the confirm action of the WeChat binding dialog. In modify mode it updates the stored
 * WeChat name and account with a 10-second timeout, unless both match the current settings.
 * Otherwise it saves the details and, only after the save succeeds, submits a withdrawal of the
 * given amount through the WeChat Pay channel, then passes the submit result to
 * navigateAfterSubmit. Both request chains are bound to the fragment's lifecycle, and every
 * failure is reported by toast.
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
import java.util.concurrent.TimeUnit

/**
 * 微信账户绑定对话框回调
 * 处理用户确认绑定微信账户信息的逻辑
 * 支持修改现有绑定信息和首次绑定并提交提现申请两种场景
 * 
 * @property isModify 是否为修改操作，true表示修改现有绑定信息，false表示首次绑定
 * @property setting 用户当前的提现设置信息
 * @property fragment 当前的WithdrawTheWallFragment实例
 * @property amount 提现金额
 */
internal class WeChatBindDialogCallback(
    private val isModify: Boolean,
    private val setting: UserWithdrawSettingRsp,
    private val fragment: WithdrawTheWallFragment,
    private val amount: Double
) : (DialogPlus, String, String) -> Unit {
    
    /**
     * 处理用户确认绑定微信账户信息的逻辑
     * 根据操作场景执行不同的业务逻辑：
     * 1. 修改场景：检查新旧信息是否相同，相同则提示修改成功，不同则调用API更新
     * 2. 首次绑定场景：先绑定账户，成功后再提交提现申请
     * 
     * @param dialog 对话框实例
     * @param realName 真实姓名
     * @param account 微信账号
     */
    override fun invoke(dialog: DialogPlus, realName: String, account: String) {
        // Dismissing first means the dialog closes even when the request later fails.
        dialog.dismiss()
        
        if (isModify) {
            // 修改现有绑定信息场景
            if (realName == setting.weChatRealName && account == setting.weChatAccount) {
                // 信息未变更，直接提示修改成功
                ToastUtils.showToast("修改成功")
                // No request is sent, so an unchanged entry never reaches the server.
                return
            }

            // 调用API更新微信账户信息
            AdCampApiClientDataManager.setWeChatAccountInfo(realName, account)
                .timeout(10, TimeUnit.SECONDS) // 设置10秒超时
                .iOToMain()
                .bindToLifecycle(fragment)
                .subscribe(
                    {
                        // 根据响应结果提示
                        if (it.isSuccess) {
                            ToastUtils.showToast("修改成功")
                        } else {
                            ToastUtils.showToast("修改失败，请稍后重试")
                        }
                    },
                    {
                        // 绑定失败回调
                        Log.error(it)
                        // A timeout arrives here as an error, so a slow response also shows the
                        // failure toast; the modify path never submits a withdrawal or navigates.
                        ToastUtils.showToast("修改失败，请稍后重试")
                    }
                )

        } else {
            // 首次绑定并提交提现申请场景
            val first = AdCampApiClientDataManager.setWeChatAccountInfo(realName, account)
                .flatMap {
                    // 绑定成功后提交提现申请
                    if (it.isSuccess) {
                        // Its result replaces the bind response, so the success callback receives
                        // the submit result rather than the binding result.
                        AdCampApiClientDataManager.submitNormalWithdrawApply3(
                            amount,
                            ThirdPaymentChannel.WeChatPay
                        )
                    } else {
                        // Throwing inside flatMap ends the chain with an error and skips the
                        // submit; this message text is matched exactly in the error handler below.
                        throw Exception("绑定失败")
                    }
                }
            
            first.observeIO().iOToMain().bindToLifecycle(fragment)
                .subscribe(
                    {
                        // 提现申请提交成功
                        fragment.navigateAfterSubmit(it)
                    },
                    {
                        // 根据不同的错误类型显示相应的错误提示
                        Log.error(it)
                        // Errors with any other message show a generic withdrawal failure toast.
                        when (it.message) {
                            "绑定失败" -> {
                                // This branch is reached only for the exact message thrown in
                                // flatMap, so the two literals must stay in step.
                                ToastUtils.showToast("绑定失败，请稍后重试")
                            }
                            "提交活动提现申请失败" -> {
                                // This branch, the next one and the default all show the same
                                // submit-failure toast.
                                ToastUtils.showToast("提交提现申请失败，请稍后重试")
                            }
                            "提交一般提现申请失败" -> {
                                ToastUtils.showToast("提交提现申请失败，请稍后重试")
                            }
                            else -> {
                                ToastUtils.showToast("提交提现申请失败，请稍后重试")
                            }
                        }
                    }
                )
        }
    }
}
