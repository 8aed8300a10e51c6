/*
 * Fetches one page of GetMyApprenticeListRsp for the given request through
 * AccountApi.accountService.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.GetMyApprenticeListReq
import com.melnerex.apiclient.apis.adcamp.models.GetMyApprenticeListRsp

internal class MyApprenticeListRequest(private val req: GetMyApprenticeListReq) {
    /**
     * execute() throws IOException on network failure, and a non-2xx reply leaves body() null, so
     * !! throws.
     */
    suspend operator fun invoke(): BasePageRsp<GetMyApprenticeListRsp> =
        AccountApi.accountService.getMyApprenticeList(req).execute().body()!!
}
