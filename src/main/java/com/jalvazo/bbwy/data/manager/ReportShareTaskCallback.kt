/*
 * Passes the success flag to the callback and then toasts the server message, but only on success
 * when the message contains "成功".
 */
package com.jalvazo.bbwy.data.manager

import com.miroto.mumulibrary.extentions.ToastUtils
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp

internal class ReportShareTaskCallback(private val callback: (Boolean) -> Unit) : (BaseRsp<Any>) -> Unit {
    override fun invoke(it: BaseRsp<Any>) {
        callback(it.isSuccess)
        // The callback has already run, so the toast never delays or changes what it receives.
        if (it.isSuccess && it.msg.contains("成功")) {
            ToastUtils.showToast(it.msg)
        }
    }
}
