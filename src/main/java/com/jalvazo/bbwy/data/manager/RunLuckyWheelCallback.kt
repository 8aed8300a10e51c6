/*
 * Hands the lucky-wheel payload to success only when the call succeeded and the payload is
 * non-null. Otherwise success is not called, so callers get no signal on failure.
 */
package com.jalvazo.bbwy.data.manager

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheel2Rsp

internal class RunLuckyWheelCallback(private val success: (LuckyWheel2Rsp) -> Unit) : (BaseRsp<LuckyWheel2Rsp>) -> Unit {
    override fun invoke(it: BaseRsp<LuckyWheel2Rsp>) {
        if (it.isSuccess && it.busParam != null) {
            success(it.busParam as LuckyWheel2Rsp)
        }
    }
}
