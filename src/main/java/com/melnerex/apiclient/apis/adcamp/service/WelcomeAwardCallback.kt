package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WelcomeAwardCallback(private val callback: (BaseRsp<Any>) -> Unit) : Callback<BaseRsp<Any>> {
    override fun onResponse(call: Call<BaseRsp<Any>>, response: Response<BaseRsp<Any>>) {
        val rsp = response.body()
        // Non-2xx replies and empty bodies yield null here, so the callback never runs for them.
        if (rsp != null) {
            callback(rsp)
        }
    }

    // Failures are silently ignored.
    override fun onFailure(call: Call<BaseRsp<Any>>, t: Throwable) {
    }
}
