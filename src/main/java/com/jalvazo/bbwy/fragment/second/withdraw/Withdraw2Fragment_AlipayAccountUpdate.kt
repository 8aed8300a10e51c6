/*
 * Handles a submitted Alipay real name and account. When either value differs from the saved
 * setting, it sends the new pair through AdCampApiClientDataManager and shows a success or failure
 * toast based on the response. Otherwise it shows the success toast without making a request. The
 * request's subscription is bound to owner's lifecycle.
 */
package com.jalvazo.bbwy.fragment.second.withdraw

import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.observeIO
import com.melnerex.apiclient.apis.adcamp.models.UserWithdrawSettingRsp

internal class Withdraw2Fragment_AlipayAccountUpdate(
    private val setting: UserWithdrawSettingRsp,
    private val owner: Withdraw2Fragment
) : (String, String) -> Unit {

    override fun invoke(realName: String, account: String) {
        // Only a change is sent. If both values already equal the stored setting, the network call
        // is skipped entirely.
        if (realName != setting.aliPayRealName || account != setting.aliPayAccount) {
            AdCampApiClientDataManager.setAliPayAccountInfo(realName, account)
                .observeIO().iOToMain()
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
