package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.ReceiveNoviceUserRedEnvelopeRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * callback runs at most once, and only for a parsed body.
 */
class ReceiveNoviceUserRedEnvelopeCallback(
    private val callback: (rsp: BaseRsp<ReceiveNoviceUserRedEnvelopeRsp>) -> Unit
) : Callback<BaseRsp<ReceiveNoviceUserRedEnvelopeRsp>> {
    override fun onResponse(
        call: Call<BaseRsp<ReceiveNoviceUserRedEnvelopeRsp>>,
        response: Response<BaseRsp<ReceiveNoviceUserRedEnvelopeRsp>>
    ) {
        response.body()?.let { callback(it) }
    }

    /**
     * On network failure callback never runs; the error is discarded.
     */
    override fun onFailure(call: Call<BaseRsp<ReceiveNoviceUserRedEnvelopeRsp>>, t: Throwable) {}
}
