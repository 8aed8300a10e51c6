/*
 * Sends req through setUserPushId in one blocking call and returns the parsed reply; network
 * errors or a null body are thrown.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.SetUserPushIdReq

internal class SetUserPushIdFetcher(private val req: SetUserPushIdReq) {
    suspend operator fun invoke(): BaseRsp<Any> {
        return AccountApi.accountService.setUserPushId(req).execute().body()!!
    }
}
