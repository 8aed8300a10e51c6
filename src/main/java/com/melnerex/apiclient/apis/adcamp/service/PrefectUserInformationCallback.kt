package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PrefectUserInformationCallback(
    private val callback: (rsp: BaseRsp<Any>) -> Unit
) : Callback<BaseRsp<Any>> {
    override fun onResponse(call: Call<BaseRsp<Any>>, response: Response<BaseRsp<Any>>) {
        // Non-2xx replies carry no body, so callback is skipped.
        response.body()?.let { callback(it) }
    }

    /**
     * Network failures never reach callback.
     */
    override fun onFailure(call: Call<BaseRsp<Any>>, t: Throwable) {}
}
