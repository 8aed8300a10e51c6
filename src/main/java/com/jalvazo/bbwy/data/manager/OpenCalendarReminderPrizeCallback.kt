/*
 * On success, shows the prize amount to the user, asks account views to refresh through the event
 * bus, and then runs the caller's callback. Failures do nothing.
 */
package com.jalvazo.bbwy.data.manager

import com.jalvazo.bbwy.R
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.getString
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetOpenCalendarReminderPrizeRsp

class OpenCalendarReminderPrizeCallback(private val callback: () -> Unit):
    (BaseRsp<GetOpenCalendarReminderPrizeRsp>) -> Unit {
    override fun invoke(rsp: BaseRsp<GetOpenCalendarReminderPrizeRsp>){
        if (rsp.isSuccess) {
            // The prize money is truncated to an integer before the currency unit string is
            // appended.
            ToastUtils.showToast("开启日历通知奖励${rsp.busParam!!.prizeMoney.toInt()}${R.string.currency_unit.getString()}")
            LiveEventBus.getInstance().getOrCreate("refresh_main_user_account", Boolean::class.java).post(true)
            callback()
        }
    }
}
