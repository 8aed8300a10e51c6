/*
 * Receives the untyped result of a Retrofit call and hands the body to callback as a BaseRsp
 * holding a list of UserGoldCoinFlowAmountListRsp.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.UserGoldCoinFlowAmountListRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetTodayUserGoldCoinFlowAmountListCallback(private val callback: (BaseRsp<List<UserGoldCoinFlowAmountListRsp>>) -> Unit) :
    Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        val body = response.body() as BaseRsp<List<UserGoldCoinFlowAmountListRsp>>?
        if (body != null) {
            // Reached only when the body is non-null; a non-2xx status gives a null body and skips
            // callback.
            callback(body)
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {

    }
}
