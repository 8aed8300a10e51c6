package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.OpenScratchTicketRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OpenScratchTicketCallback(private val callback: (BaseRsp<OpenScratchTicketRsp>) -> Unit): Callback<BaseRsp<OpenScratchTicketRsp>> {
    override fun onResponse(call: Call<BaseRsp<OpenScratchTicketRsp>>, response: Response<BaseRsp<OpenScratchTicketRsp>>) {
        // A successful reply with a body reaches callback; error statuses reach it as a failed
        // BaseRsp.
        response.body()?.let { callback(it) } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
    }
    /**
     * Failures end here, and callback gets a failed BaseRsp for them.
     */
    override fun onFailure(call: Call<BaseRsp<OpenScratchTicketRsp>>, t: Throwable) {
        callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
    }
}
