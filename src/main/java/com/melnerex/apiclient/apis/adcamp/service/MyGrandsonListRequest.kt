/*
 * Fetches one page of GetMyGrandsonListRsp for the given request through
 * AccountApi.accountService.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.GetMyGrandsonListReq
import com.melnerex.apiclient.apis.adcamp.models.GetMyGrandsonListRsp

internal class MyGrandsonListRequest(private val req: GetMyGrandsonListReq) {
    /**
     * execute() throws IOException on network failure, and a non-2xx reply leaves body() null, so
     * !! throws.
     */
    suspend operator fun invoke(): BasePageRsp<GetMyGrandsonListRsp> =
        AccountApi.accountService.getMyGrandsonList(req).execute().body()!!
}
