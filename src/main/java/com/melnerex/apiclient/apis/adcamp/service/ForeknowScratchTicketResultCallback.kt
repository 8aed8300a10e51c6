/*
 * Delivers the scratch-ticket foreknow result to a caller-supplied function through Retrofit's
 * asynchronous Callback. Whatever happens, the function runs once: with the server's BaseRsp if
 * one was decoded, or with a failure BaseRsp made here. For HTTP errors that failure holds the
 * reason phrase, and for exceptions it holds their message.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.ForeknowScratchTicketResultRsp

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

//预知刮刮乐结果回调
internal class ForeknowScratchTicketResultCallback(private val callback: (BaseRsp<ForeknowScratchTicketResultRsp>) -> Unit) :
    Callback<BaseRsp<ForeknowScratchTicketResultRsp>> {
    override fun onResponse(
        call: Call<BaseRsp<ForeknowScratchTicketResultRsp>>,
        response: Response<BaseRsp<ForeknowScratchTicketResultRsp>>
    ) {
        // Retrofit returns a null body() for non-2xx or empty replies; callback then receives a
        // failed BaseRsp.
        response.body()?.let {
            callback(it)
        } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
    }

    /**
     * Covers network or decoding errors, where Retrofit offers no Response. An exception without a
     * message gives an empty message string.
     */
    override fun onFailure(call: Call<BaseRsp<ForeknowScratchTicketResultRsp>>, t: Throwable) {
        callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
    }
}
