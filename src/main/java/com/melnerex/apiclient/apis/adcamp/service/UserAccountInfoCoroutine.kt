/*
 * Executes the parameterless getUserAccountInfo call synchronously; !! turns an absent body, as on
 * non-2xx, into NullPointerException.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.UserAccountInfoRsp

internal suspend fun userAccountInfoCoroutine():BaseRsp<UserAccountInfoRsp>{
    return AccountApi.accountService.getUserAccountInfo().execute().body()!!
}
