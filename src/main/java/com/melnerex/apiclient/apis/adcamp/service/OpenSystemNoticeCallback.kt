package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OpenSystemNoticeCallback(private val callback: (BaseRsp<Any>) -> Unit) : Callback<BaseRsp<Any>> {
    override fun onResponse(call: Call<BaseRsp<Any>>, response: Response<BaseRsp<Any>>) {
        // callback runs only when the reply carries a body.
        response.body()?.let { callback(it) }
    }

    /**
     * Failures are swallowed; callers get no signal.
     */
    override fun onFailure(call: Call<BaseRsp<Any>>, t: Throwable) {
    }
}
