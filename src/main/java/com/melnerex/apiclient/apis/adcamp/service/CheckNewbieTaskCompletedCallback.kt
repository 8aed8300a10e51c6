package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckNewbieTaskCompletedRsp
import retrofit2.Call
import retrofit2.Response

/**
 * Wraps a Retrofit callback so callers pass one lambda taking the parsed response.
 */
class CheckNewbieTaskCompletedCallback(private val callback: (rsp: BaseRsp<CheckNewbieTaskCompletedRsp>) -> Unit) :
    retrofit2.Callback<BaseRsp<CheckNewbieTaskCompletedRsp>> {
    override fun onResponse(
        call: Call<BaseRsp<CheckNewbieTaskCompletedRsp>>,
        response: Response<BaseRsp<CheckNewbieTaskCompletedRsp>>
    ) {
        // The lambda fires only for a parsed body; non-2xx responses have none.
        response.body()?.let { rsp ->
            callback(rsp)
        }
    }

    override fun onFailure(call: Call<BaseRsp<CheckNewbieTaskCompletedRsp>>, t: Throwable) {
    }
}
