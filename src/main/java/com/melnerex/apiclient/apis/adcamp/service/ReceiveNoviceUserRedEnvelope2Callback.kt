package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.ReceiveNoviceUserRedEnvelopeRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Successful, parsed responses are forwarded; anything else as a failed BaseRsp.
 */
class ReceiveNoviceUserRedEnvelope2Callback(
    private val callback: (rsp: BaseRsp<ReceiveNoviceUserRedEnvelopeRsp>) -> Unit
) : Callback<BaseRsp<ReceiveNoviceUserRedEnvelopeRsp>> {
    override fun onResponse(
        call: Call<BaseRsp<ReceiveNoviceUserRedEnvelopeRsp>>,
        response: Response<BaseRsp<ReceiveNoviceUserRedEnvelopeRsp>>
    ) {
        // Non-2xx responses yield a null body and reach callback as a failed BaseRsp.
        response.body()?.let { callback(it) } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
    }

    /**
     * Transport errors reach callback as a failed BaseRsp.
     */
    override fun onFailure(call: Call<BaseRsp<ReceiveNoviceUserRedEnvelopeRsp>>, t: Throwable) {
        callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
    }
}
