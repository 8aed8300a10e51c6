/*
 * Fetches one page of UserFlowAmountListRsp through getUserInviteFlowAmountList, passing the
 * UserFlowAmountListReq unchanged.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.UserFlowAmountListReq
import com.melnerex.apiclient.apis.adcamp.models.UserFlowAmountListRsp

internal class UserInviteFlowAmountListRequest(private val req: UserFlowAmountListReq) {
    /**
     * execute() throws IOException on network failure, and a non-2xx reply leaves body() null, so
     * !! throws.
     */
    suspend operator fun invoke(): BasePageRsp<UserFlowAmountListRsp> =
        AccountApi.accountService.getUserInviteFlowAmountList(req).execute().body()!!
}
