/*
 * Submits req through AccountApi.accountService.prefectUserInformation and returns the server's
 * parsed BaseRsp.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.UserInformationReq

internal class PrefectUserInformationCoroutine(private val req: UserInformationReq) {
    suspend operator fun invoke(): BaseRsp<Any> {
        // execute() runs the request synchronously, so invoke blocks its calling thread.
        val response = AccountApi.accountService.prefectUserInformation(req).execute()
        // A null body throws NullPointerException.
        return response.body()!!
    }
}
