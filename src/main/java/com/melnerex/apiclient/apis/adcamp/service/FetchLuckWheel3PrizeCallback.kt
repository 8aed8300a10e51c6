/*
 * Turns the asynchronous fetch of a luck-wheel user prize into a single call of the supplied
 * function. Successful replies pass through as decoded. HTTP errors carry response.message(),
 * which is the status reason phrase. Transport errors carry the exception text. Both arrive as
 * BaseRsp instances with the failure code and null as the last argument.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.LuckWheel3UserPrize

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class FetchLuckWheel3PrizeCallback(private val callback: (BaseRsp<LuckWheel3UserPrize>) -> Unit) :
    Callback<BaseRsp<LuckWheel3UserPrize>> {
    override fun onResponse(
        call: Call<BaseRsp<LuckWheel3UserPrize>>,
        response: Response<BaseRsp<LuckWheel3UserPrize>>
    ) {
        // Retrofit gives a null body() for non-2xx or empty replies; callback is then invoked with
        // a failed BaseRsp<LuckWheel3UserPrize>.
        response.body()?.let {
            callback(it)
        } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
    }

    /**
     * Reached when no HTTP response could be used. A null exception message becomes an empty
     * string rather than being left out.
     */
    override fun onFailure(call: Call<BaseRsp<LuckWheel3UserPrize>>, t: Throwable) {
        callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
    }
}
