/*
 * Bridges Retrofit's Callback for the open-box doubling reply to one Kotlin function. A decoded
 * body is passed on unchanged. In every other case a BaseRsp is built locally from
 * BaseRspCode.Fail, a message, false, two empty strings and null, so callers can branch on the
 * code alone.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.DoubleOpenBoxRsp

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class DoubleOpenBoxCallback(private val callback: (BaseRsp<DoubleOpenBoxRsp>) -> Unit) :
    Callback<BaseRsp<DoubleOpenBoxRsp>> {
    override fun onResponse(
        call: Call<BaseRsp<DoubleOpenBoxRsp>>,
        response: Response<BaseRsp<DoubleOpenBoxRsp>>
    ) {
        // body() is null for a non-2xx or empty reply; callback then receives a failed
        // BaseRsp<DoubleOpenBoxRsp>.
        response.body()?.let {
            callback(it)
        } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
    }

    /**
     * This handles failures before any usable response, such as a lost connection or a body that
     * cannot be decoded. The message comes from the exception, or is an empty string.
     */
    override fun onFailure(call: Call<BaseRsp<DoubleOpenBoxRsp>>, t: Throwable) {
        callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
    }
}
