/*
 * Executes modifyUserInfo synchronously; transport errors surface as IOException from execute(),
 * and a missing body surfaces as NullPointerException.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.ModifyUserInfoReq

internal suspend fun modifyUserInfoCoroutine(req:ModifyUserInfoReq):BaseRsp<Any>{
    return  AccountApi.accountService.modifyUserInfo(req).execute().body()!!
}
