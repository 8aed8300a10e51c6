/*
 * Runs loginOut on AccountApi.accountService and returns the reply's BaseRsp, throwing when no
 * body arrives.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp

internal class LoginOutRequest {
    suspend operator fun invoke(): BaseRsp<Any> =
        AccountApi.accountService.loginOut().execute().body()!!
}
