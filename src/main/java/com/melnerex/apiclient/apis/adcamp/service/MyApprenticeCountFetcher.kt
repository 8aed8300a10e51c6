/*
 * Fetches the apprentice count in one blocking request and returns the parsed reply body.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetMyApprenticeCountRsp

internal class MyApprenticeCountFetcher {
    suspend operator fun invoke(): BaseRsp<GetMyApprenticeCountRsp> {
        // A non-2xx reply leaves body() null, so !! throws NullPointerException.
        return AccountApi.accountService.getMyApprenticeCount().execute().body()!!
    }
}
