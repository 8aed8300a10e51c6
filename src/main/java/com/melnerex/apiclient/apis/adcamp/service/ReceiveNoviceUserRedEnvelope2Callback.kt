package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.ReceiveNoviceUserRedEnvelopeRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Only successful, parsed responses are forwarded.
 */
class ReceiveNoviceUserRedEnvelope2Callback(
    private val callback: (rsp: BaseRsp<ReceiveNoviceUserRedEnvelopeRsp>) -> Unit
) : Callback<BaseRsp<ReceiveNoviceUserRedEnvelopeRsp>> {
    override fun onResponse(
        call: Call<BaseRsp<ReceiveNoviceUserRedEnvelopeRsp>>,
        response: Response<BaseRsp<ReceiveNoviceUserRedEnvelopeRsp>>
    ) {
        // Non-2xx responses yield a null body and never reach callback.
        response.body()?.let { callback(it) }
    }

    /**
     * Transport errors are discarded without notifying callback.
     */
    override fun onFailure(call: Call<BaseRsp<ReceiveNoviceUserRedEnvelopeRsp>>, t: Throwable) {}
}
