package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheel2Rsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Forwards only successfully parsed bodies to callback.
 */
internal class RunLuckyWheel2Callback(
    private val callback:(BaseRsp<LuckyWheel2Rsp>) -> Unit
) : Callback<BaseRsp<LuckyWheel2Rsp>> {

    /**
     * Transport or conversion errors stop here, and callback is never invoked.
     */
    override fun onFailure(call: Call<BaseRsp<LuckyWheel2Rsp>>, t: Throwable) {
    }

    override fun onResponse(call: Call<BaseRsp<LuckyWheel2Rsp>>, response: Response<BaseRsp<LuckyWheel2Rsp>>) {
        val rsp = response.body()
        // Error statuses yield a null body, which skips callback.
        rsp?.let {
            callback(it)
        }
    }

}
