/*
 * Runs the banding phone number request synchronously and returns its body; !! throws
 * NullPointerException when Retrofit yields no body.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BandingPhoneNumberReq
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp

internal suspend fun bandingPhoneNumberCoroutine(req:BandingPhoneNumberReq):BaseRsp<Any>{
    return AccountApi.accountService.bandingPhoneNumber(req).execute().body()!!
}
