package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckAppAppMarketCommentRsp
import retrofit2.Call
import retrofit2.Response

/**
 * Wraps a Retrofit callback so callers pass one lambda taking the parsed response.
 */
class CheckAppAppMarketCommentCallback(private val callback: (rsp: BaseRsp<CheckAppAppMarketCommentRsp>) -> Unit) :
    retrofit2.Callback<BaseRsp<CheckAppAppMarketCommentRsp>> {
    override fun onResponse(
        call: Call<BaseRsp<CheckAppAppMarketCommentRsp>>,
        response: Response<BaseRsp<CheckAppAppMarketCommentRsp>>
    ) {
        // The lambda runs only when a body was parsed; non-2xx responses give none.
        response.body()?.let { rsp ->
            callback(rsp)
        }
    }

    override fun onFailure(call: Call<BaseRsp<CheckAppAppMarketCommentRsp>>, t: Throwable) {
    }
}
