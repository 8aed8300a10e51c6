/*
 * Executes the V2 banding request synchronously; a missing body, as on non-2xx statuses, makes !!
 * throw.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BandingPhoneNumberV2Req
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp

internal suspend fun bandingPhoneNumberV2Coroutine(req:BandingPhoneNumberV2Req):BaseRsp<Any>{
    return AccountApi.accountService.bandingPhoneNumberV2(req).execute().body()!!
}
