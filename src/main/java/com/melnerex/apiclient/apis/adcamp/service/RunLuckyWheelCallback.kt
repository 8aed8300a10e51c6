package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.RunLuckyWheelRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands callback only bodies that arrived and parsed.
 */
internal class RunLuckyWheelCallback(
    private val callback:(BaseRsp<RunLuckyWheelRsp>) -> Unit
) : Callback<BaseRsp<RunLuckyWheelRsp>> {

    /**
     * Network or parsing failures end here without calling callback.
     */
    override fun onFailure(call: Call<BaseRsp<RunLuckyWheelRsp>>, t: Throwable) {
    }

    override fun onResponse(call: Call<BaseRsp<RunLuckyWheelRsp>>, response: Response<BaseRsp<RunLuckyWheelRsp>>) {
        val rsp = response.body()
        // A null body, as on non-2xx responses, skips callback.
        rsp?.let {
            callback(it)
        }
    }

}
