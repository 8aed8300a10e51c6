package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class StartSportTaskCallback(
    private val callback:(BaseRsp<Any>) -> Unit
) : Callback<BaseRsp<Any>> {

    /**
     * Failures are dropped here, and callback is not invoked.
     */
    override fun onFailure(call: Call<BaseRsp<Any>>, t: Throwable) {
    }

    override fun onResponse(call: Call<BaseRsp<Any>>, response: Response<BaseRsp<Any>>) {
        val rsp = response.body()
        // Only a non-null body reaches callback. Error statuses do not.
        rsp?.let {
            callback(it)
        }
    }

}
