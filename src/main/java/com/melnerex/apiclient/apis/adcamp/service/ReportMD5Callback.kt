package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReportMD5Callback(
    private val callback: (rsp: BaseRsp<Any>) -> Unit
) : Callback<BaseRsp<Any>> {
    override fun onResponse(call: Call<BaseRsp<Any>>, response: Response<BaseRsp<Any>>) {
        // callback fires only when a body was parsed from a 2xx reply.
        response.body()?.let { callback(it) }
    }

    /**
     * Failures are discarded.
     */
    override fun onFailure(call: Call<BaseRsp<Any>>, t: Throwable) {}
}
