/*
 * Sends req through getUserBaseInfoByCustom on the IO dispatcher and returns the body; execute()
 * throws on network errors, and the !! throws NullPointerException when the body is null.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CustomUserInfoReq
import com.melnerex.apiclient.apis.adcamp.models.UserBaseInfoRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun customUserInfoCoroutine(req: CustomUserInfoReq): BaseRsp<UserBaseInfoRsp> = withContext(Dispatchers.IO){
    return@withContext AccountApi.accountService.getUserBaseInfoByCustom(req).execute().body()!!
}
