package com.melnerex.apiclient.apis.adcamp.service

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
        // body() is null for a non-2xx or empty reply, so callback only ever receives a
        // successful, parsed BaseRsp<DoubleOpenBoxRsp>.
        response.body()?.let {
            callback(it)
        }
    }

    override fun onFailure(call: Call<BaseRsp<DoubleOpenBoxRsp>>, t: Throwable) {
    }
}
