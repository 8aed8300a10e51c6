package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ReceiveNewbieTaskRewardCallback(
    private val callback:(BaseRsp<Any>) -> Unit
) : Callback<BaseRsp<Any>> {

    /**
     * Transport and conversion failures never reach callback.
     */
    override fun onFailure(call: Call<BaseRsp<Any>>, t: Throwable) {
    }

    override fun onResponse(call: Call<BaseRsp<Any>>, response: Response<BaseRsp<Any>>) {
        val rsp = response.body()
        // callback runs only with a non-null body, so error statuses go unreported.
        rsp?.let {
            callback(it)
        }
    }

}
