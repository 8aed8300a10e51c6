package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ReportShareTaskCallback(
    private val callback:(BaseRsp<Any>) -> Unit
) : Callback<BaseRsp<Any>> {

    /**
     * Failures are not forwarded; callback never runs for them.
     */
    override fun onFailure(call: Call<BaseRsp<Any>>, t: Throwable) {
    }

    override fun onResponse(call: Call<BaseRsp<Any>>, response: Response<BaseRsp<Any>>) {
        val rsp = response.body()
        // Only a parsed, non-null body is passed to callback.
        rsp?.let {
            callback(it)
        }
    }

}
