package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckHuoDongRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands the parsed body to callback; error statuses and transport failures never invoke it.
 */
class CheckHuoDongCallback internal constructor(private val callback:(rsp:BaseRsp<CheckHuoDongRsp>)->Unit):Callback<BaseRsp<CheckHuoDongRsp>>{
    override fun onResponse(
        call: Call<BaseRsp<CheckHuoDongRsp>>,
        response: Response<BaseRsp<CheckHuoDongRsp>>
    ) {
        // Body is null on non-2xx statuses in Retrofit, so those responses are dropped.
        response.body()?.apply {
            callback(this)
        }
    }

    override fun onFailure(call: Call<BaseRsp<CheckHuoDongRsp>>, t: Throwable) {

    }
}
