/*
 * Saves a WeChat account for a real name fixed at construction; it is called with the account
 * obtained after WeChat authorization. If neither value differs from the stored setting, it only
 * shows the success toast. Otherwise it sends the pair and shows a toast based on the response's
 * isSuccess.
 */
package com.jalvazo.bbwy.fragment.second.withdraw

import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.iOToMain
import com.melnerex.apiclient.apis.adcamp.models.UserWithdrawSettingRsp
import java.util.concurrent.TimeUnit

internal class Withdraw2Fragment_WechatAccountUpdate(
    private val realName: String,
    private val setting: UserWithdrawSettingRsp,
    private val owner: Withdraw2Fragment
) : (String) -> Unit {

    override fun invoke(account: String) {
        if (realName != setting.weChatRealName || account != setting.weChatAccount) {
            AdCampApiClientDataManager.setWeChatAccountInfo(realName, account)
                .timeout(10, TimeUnit.SECONDS)
                .iOToMain()
                .bindToLifecycle(owner)
                .subscribe({ rsp ->
                    if (rsp.isSuccess) {
                        ToastUtils.showToast("修改成功")
                    } else {
                        ToastUtils.showToast("修改失败，请稍后重试")
                    }
                }, {
                    Log.error(it)
                    ToastUtils.showToast("修改失败，请稍后重试")
                })
        } else {
            ToastUtils.showToast("修改成功")
        }
    }
}
