/*
 * On success, shows a fixed toast, posts refresh events for the main user account and the current
 * view, and then runs the caller's callback. Failures are ignored.
 */
package com.jalvazo.bbwy.data.manager

import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.ToastUtils
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetCommentPrizeRsp

class SuggestBbwyPrizeCallback(private val callback: () -> Unit):
    (BaseRsp<GetCommentPrizeRsp>) -> Unit {
    override fun invoke(rsp: BaseRsp<GetCommentPrizeRsp>) {
        if (rsp.isSuccess) {
            ToastUtils.showToast("试玩奖励已到账！")
            // Both events are posted before the callback runs.
            LiveEventBus.getInstance().getOrCreate("refresh_main_user_account", Boolean::class.java).post(true)
            LiveEventBus.getInstance().getOrCreate("refresh_current", Boolean::class.java).post(true)
            callback()
        }
    }
}
