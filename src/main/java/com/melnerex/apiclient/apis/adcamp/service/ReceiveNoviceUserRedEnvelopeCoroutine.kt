/*
 * Calls receiveNoviceUserRedEnvelope on AccountApi.accountService without arguments and returns
 * the parsed response body.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.ReceiveNoviceUserRedEnvelopeRsp

internal class ReceiveNoviceUserRedEnvelopeCoroutine {

    suspend operator fun invoke(): BaseRsp<ReceiveNoviceUserRedEnvelopeRsp> {
        val response = AccountApi.accountService.receiveNoviceUserRedEnvelope().execute()
        // On a non-2xx status the body is null and this line throws NullPointerException.
        return response.body()!!
    }
}
