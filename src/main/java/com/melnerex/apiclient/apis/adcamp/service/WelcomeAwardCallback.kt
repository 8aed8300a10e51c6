package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WelcomeAwardCallback(private val callback: (BaseRsp<Any>) -> Unit) : Callback<BaseRsp<Any>> {
    override fun onResponse(call: Call<BaseRsp<Any>>, response: Response<BaseRsp<Any>>) {
        val rsp = response.body()
        // Non-2xx replies and empty bodies yield null here; the callback gets a failed BaseRsp.
        if (rsp != null) {
            callback(rsp)
        } else callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
    }

    // Failures reach the callback as a failed BaseRsp.
    override fun onFailure(call: Call<BaseRsp<Any>>, t: Throwable) {
        callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
    }
}
