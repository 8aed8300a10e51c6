package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.OpenScratchTicketRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OpenScratchTicketCallback(private val callback: (BaseRsp<OpenScratchTicketRsp>) -> Unit): Callback<BaseRsp<OpenScratchTicketRsp>> {
    override fun onResponse(call: Call<BaseRsp<OpenScratchTicketRsp>>, response: Response<BaseRsp<OpenScratchTicketRsp>>) {
        // Only a successful reply with a body reaches callback; error statuses are skipped
        // silently.
        response.body()?.let { callback(it) }
    }
    /**
     * Failures end here, so callback is never invoked for them.
     */
    override fun onFailure(call: Call<BaseRsp<OpenScratchTicketRsp>>, t: Throwable) {
    }
}
