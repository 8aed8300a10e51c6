package com.melnerex.apiclient.apis.adcamp.service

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
        // Retrofit gives a null body() for non-2xx or empty replies, so callback is invoked only
        // with a successful, parsed BaseRsp<LuckWheel3UserPrize>.
        response.body()?.let {
            callback(it)
        }
    }

    override fun onFailure(call: Call<BaseRsp<LuckWheel3UserPrize>>, t: Throwable) {
    }
}
