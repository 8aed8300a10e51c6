/*
 * Requests the gold coin flow amount list matching req and returns its paged reply, blocking the
 * calling thread during the request.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.UserGoldCoinFlowAmountListReq
import com.melnerex.apiclient.apis.adcamp.models.UserGoldCoinFlowAmountListRsp

internal class UserGoldCoinFlowAmountListFetcher(private val req: UserGoldCoinFlowAmountListReq) {
    suspend operator fun invoke(): BasePageRsp<UserGoldCoinFlowAmountListRsp> {
        // Network errors from execute() and a null body at !! both surface as thrown exceptions,
        // not as a failed reply.
        return AccountApi.accountService.getUserGoldCoinFlowAmountList(req).execute().body()!!
    }
}
