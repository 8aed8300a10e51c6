/*
 * Sends the GetSmsReq through AccountApi.accountService and returns the reply's BaseRsp.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetSmsReq

internal class SmsRequest(private val req: GetSmsReq) {
    /**
     * A null body from a non-2xx reply makes !! throw.
     */
    suspend operator fun invoke(): BaseRsp<Any> =
        AccountApi.accountService.getSms(req).execute().body()!!
}
