/*
 * Runs the success action only when the response reports success; failed responses are dropped
 * without notice.
 */
package com.jalvazo.bbwy.data.manager

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp

class IntervalIncentiveVideoRecordCallback(private val success: () -> Unit) :
    (BaseRsp<Any?>) -> Unit {
        override fun invoke(rsp: BaseRsp<Any?>) {
        if (rsp.isSuccess) {
            success()
        }
    }
}
