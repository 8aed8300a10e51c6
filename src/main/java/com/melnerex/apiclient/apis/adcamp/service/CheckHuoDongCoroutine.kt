/*
 * Runs checkHuoDong() synchronously on the IO dispatcher so callers can suspend on it; execute()
 * throws on network errors, and a null body throws NullPointerException.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckHuoDongRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkHuoDongCoroutine(): BaseRsp<CheckHuoDongRsp> = withContext(Dispatchers.IO){
    return@withContext AccountApi.accountService.checkHuoDong().execute().body()!!
}
