/*
 * Runs AccountApi.accountService.checkAreaEnable() synchronously on the IO dispatcher and returns
 * the parsed BaseRsp; a null body makes the !! throw NullPointerException.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckAreaEnableRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkAreaEnableCoroutine(): BaseRsp<CheckAreaEnableRsp> = withContext(Dispatchers.IO){
    return@withContext AccountApi.accountService.checkAreaEnable().execute().body()!!
}
