/*
 * Wraps a plain function as the Retrofit Callback for the luck-wheel doubling reply. On success
 * the decoded BaseRsp is forwarded. An HTTP error or a transport error is turned into a failure
 * BaseRsp, so the function never has to check for null.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class DoubleLuckWheel3PrizeCallback(private val callback: (BaseRsp<Any>) -> Unit) :
    Callback<BaseRsp<Any>> {
    override fun onResponse(
        call: Call<BaseRsp<Any>>,
        response: Response<BaseRsp<Any>>
    ) {
        // body() is null for non-2xx or empty replies; those reach callback as a failed BaseRsp.
        response.body()?.let {
            callback(it)
        } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
    }

    /**
     * A thrown exception with no message still yields a BaseRsp, with an empty string in place of
     * the message.
     */
    override fun onFailure(call: Call<BaseRsp<Any>>, t: Throwable) {
        callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
    }
}
