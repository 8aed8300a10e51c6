/*
 * Requests the user flow amount list matching req and returns its paged reply, blocking the
 * calling thread while the request runs.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.UserFlowAmountListReq
import com.melnerex.apiclient.apis.adcamp.models.UserFlowAmountListRsp

internal class UserFlowAmountListFetcher(private val req: UserFlowAmountListReq) {
    suspend operator fun invoke(): BasePageRsp<UserFlowAmountListRsp> {
        // execute() throws on I/O failure, and a non-2xx reply gives a null body that !! turns
        // into NullPointerException.
        return AccountApi.accountService.getUserFlowAmountList(req).execute().body()!!
    }
}
