package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.UserGoldCoinFlowAmountListRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetUserGoldCoinFlowAmountListCallback(private val callback: (BasePageRsp<UserGoldCoinFlowAmountListRsp>) -> Unit) :
    Callback<BasePageRsp<UserGoldCoinFlowAmountListRsp>> {
    override fun onResponse(
        call: Call<BasePageRsp<UserGoldCoinFlowAmountListRsp>>,
        response: Response<BasePageRsp<UserGoldCoinFlowAmountListRsp>>
    ) {
        val body = response.body()
        // Retrofit yields a null body on non-2xx statuses; only a successfully parsed page reaches
        // the function, and an error response never does.
        if (body != null) {
            callback(body)
        }
    }

    override fun onFailure(call: Call<BasePageRsp<UserGoldCoinFlowAmountListRsp>>, t: Throwable) {

    }

}
