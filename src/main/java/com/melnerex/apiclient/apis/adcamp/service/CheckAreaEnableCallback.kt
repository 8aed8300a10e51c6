package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckAreaEnableRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands the parsed body to callback; error statuses and transport failures never invoke it.
 */
class CheckAreaEnableCallback internal constructor(private val callback:(rsp:BaseRsp<CheckAreaEnableRsp>)->Unit):Callback<BaseRsp<CheckAreaEnableRsp>>{
    override fun onResponse(
        call: Call<BaseRsp<CheckAreaEnableRsp>>,
        response: Response<BaseRsp<CheckAreaEnableRsp>>) {
        // Body is null on non-2xx statuses in Retrofit, so those responses are dropped.
        response.body()?.apply {
            callback(this)
        }
    }

    override fun onFailure(call: Call<BaseRsp<CheckAreaEnableRsp>>, t: Throwable) {

    }
}
