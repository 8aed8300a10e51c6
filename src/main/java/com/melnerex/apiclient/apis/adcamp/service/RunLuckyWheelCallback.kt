package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.RunLuckyWheelRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands callback bodies that arrived and parsed, and a failed BaseRsp otherwise.
 */
internal class RunLuckyWheelCallback(
    private val callback:(BaseRsp<RunLuckyWheelRsp>) -> Unit
) : Callback<BaseRsp<RunLuckyWheelRsp>> {

    /**
     * Network or parsing failures end here by calling callback with a failed BaseRsp.
     */
    override fun onFailure(call: Call<BaseRsp<RunLuckyWheelRsp>>, t: Throwable) {
        callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
    }

    override fun onResponse(call: Call<BaseRsp<RunLuckyWheelRsp>>, response: Response<BaseRsp<RunLuckyWheelRsp>>) {
        val rsp = response.body()
        // A null body, as on non-2xx responses, hands callback a failed BaseRsp.
        rsp?.let {
            callback(it)
        } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
    }

}
