/*
 * Calls receiveNoviceUserRedEnvelope2() synchronously on the IO dispatcher and returns the body; a
 * null body throws NullPointerException rather than returning a failed BaseRsp.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.ReceiveNoviceUserRedEnvelopeRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun receiveNoviceRedEnvelopeCoroutine(): BaseRsp<ReceiveNoviceUserRedEnvelopeRsp> = withContext(Dispatchers.IO){
    return@withContext AccountApi.accountService.receiveNoviceUserRedEnvelope2().execute().body()!!
}
