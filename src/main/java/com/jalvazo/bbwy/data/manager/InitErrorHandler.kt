/*
 * Turns a response into at most one toast: nothing for the unauthorized code, a fixed network
 * message for the unavailable-network code, and otherwise, on failure, the server's own message.
 */
package com.jalvazo.bbwy.data.manager

import com.miroto.mumulibrary.extentions.ToastUtils
import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp

object InitErrorHandler: (BaseRsp<*>) -> Unit {
    override fun invoke(baseRsp: BaseRsp<*>) {
        if (baseRsp.code == BaseRspCode.Unauthorization.value) {
            // unauthorized responses show no message
        } else if (baseRsp.code == BaseRspCode.NetWorkUnavailable.value){
            ToastUtils.showToast("请检查网络连接")
        } else if (!baseRsp.isSuccess) {
            // Failures with an empty message stay silent.
            if (baseRsp.msg.isNotEmpty()) {
                ToastUtils.showToast(baseRsp.msg)
            }
        }
    }
}
