package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.OpenBoxRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OpenBoxCallback(private val callback: (BaseRsp<OpenBoxRsp>) -> Unit): Callback<BaseRsp<OpenBoxRsp>> {
    override fun onResponse(call: Call<BaseRsp<OpenBoxRsp>>, response: Response<BaseRsp<OpenBoxRsp>>) {
        // Error statuses give a null body, so callback is skipped.
        response.body()?.let { callback(it) }
    }

    /**
     * Network failures are dropped; callback never hears of them.
     */
    override fun onFailure(call: Call<BaseRsp<OpenBoxRsp>>, t: Throwable) {

    }
}
