/*
 * Sends req through AccountApi.accountService.channgeGoldToRmb and returns the parsed response
 * body to the caller.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.ChanngeGoldToRmbReq

internal class ChangeGoldToRmbCoroutine(private val req: ChanngeGoldToRmbReq) {

    suspend operator fun invoke(): BaseRsp<Any> {
        val response = AccountApi.accountService.channgeGoldToRmb(req).execute()
        // A null body, as on non-2xx statuses, throws NullPointerException here.
        return response.body()!!
    }
}
