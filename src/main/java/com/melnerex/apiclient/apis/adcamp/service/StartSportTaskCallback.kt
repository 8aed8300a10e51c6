package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class StartSportTaskCallback(
    private val callback:(BaseRsp<Any>) -> Unit
) : Callback<BaseRsp<Any>> {

    /**
     * Failures end here, and callback gets a failed BaseRsp.
     */
    override fun onFailure(call: Call<BaseRsp<Any>>, t: Throwable) {
        callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
    }

    override fun onResponse(call: Call<BaseRsp<Any>>, response: Response<BaseRsp<Any>>) {
        val rsp = response.body()
        // A non-null body reaches callback; error statuses reach it as a failed BaseRsp.
        rsp?.let {
            callback(it)
        } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
    }

}
