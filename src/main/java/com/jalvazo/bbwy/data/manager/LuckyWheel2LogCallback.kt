/*
 * Passes each page of reward-log results straight to the caller's callback, with no filtering or
 * success check.
 */
package com.jalvazo.bbwy.data.manager

import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheelRewardLog

class LuckyWheel2LogCallback(private val callback: (BasePageRsp<LuckyWheelRewardLog>) -> Unit) : (BasePageRsp<LuckyWheelRewardLog>) -> Unit {
    override fun invoke(rsp: BasePageRsp<LuckyWheelRewardLog>) {
        callback(rsp)
    }
}
