package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ReportShareTaskCallback(
    private val callback:(BaseRsp<Any>) -> Unit
) : Callback<BaseRsp<Any>> {

    /**
     * Failures are forwarded as a failed BaseRsp.
     */
    override fun onFailure(call: Call<BaseRsp<Any>>, t: Throwable) {
        callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
    }

    override fun onResponse(call: Call<BaseRsp<Any>>, response: Response<BaseRsp<Any>>) {
        val rsp = response.body()
        // A parsed, non-null body is passed to callback; otherwise a failed BaseRsp.
        rsp?.let {
            callback(it)
        } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
    }

}
