/*
 * Passes the prize response for the suggestion request from Retrofit to a lambda, forwarding the
 * parsed BaseRsp only when the response has a body.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetCommentPrizeRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class GetSuggestBBWYPrizeCallback(
    private val callback: (BaseRsp<GetCommentPrizeRsp>) -> Unit
) : Callback<BaseRsp<GetCommentPrizeRsp>> {

    override fun onResponse(
        call: Call<BaseRsp<GetCommentPrizeRsp>>,
        response: Response<BaseRsp<GetCommentPrizeRsp>>
    ) {
        // A null body, which Retrofit returns for non-2xx status codes, means callback is not
        // invoked, so the lambda never sees null.
        response.body()?.let {
            callback(it)
        }
    }

    override fun onFailure(call: Call<BaseRsp<GetCommentPrizeRsp>>, t: Throwable) {
    }
}
