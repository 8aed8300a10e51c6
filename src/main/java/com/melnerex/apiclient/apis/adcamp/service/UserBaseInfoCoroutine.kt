/*
 * Fetches the user base info through AccountApi.accountService.getUserBaseInfo and returns the
 * parsed BaseRsp.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.UserBaseInfoRsp

internal class UserBaseInfoCoroutine {

    suspend operator fun invoke(): BaseRsp<UserBaseInfoRsp> {
        val response = AccountApi.accountService.getUserBaseInfo().execute()
        // A null body, as on non-2xx statuses, throws NullPointerException.
        return response.body()!!
    }
}
