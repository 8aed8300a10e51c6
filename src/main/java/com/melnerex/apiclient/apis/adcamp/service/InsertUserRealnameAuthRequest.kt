/*
 * Sends the given InsertUserRealnameAuthReq through AccountApi.accountService and returns the
 * reply's BaseRsp, throwing when the reply carries no body.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.InsertUserRealnameAuthReq

internal class InsertUserRealnameAuthRequest(private val req: InsertUserRealnameAuthReq) {
    suspend operator fun invoke(): BaseRsp<Any> =
        AccountApi.accountService.insertUserRealnameAuth(req).execute().body()!!
}
