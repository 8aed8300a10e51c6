package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SetUserPushIdCallback(
    private val callback: (rsp: BaseRsp<Any>) -> Unit
) : Callback<BaseRsp<Any>> {
    override fun onResponse(call: Call<BaseRsp<Any>>, response: Response<BaseRsp<Any>>) {
        // Only non-null bodies are passed on.
        response.body()?.let { callback(it) }
    }

    /**
     * Network or parsing failures end here without notice.
     */
    override fun onFailure(call: Call<BaseRsp<Any>>, t: Throwable) {}
}
