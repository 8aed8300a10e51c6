package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheel2Rsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Forwards successfully parsed bodies to callback, and a failed BaseRsp otherwise.
 */
internal class RunLuckyWheel2Callback(
    private val callback:(BaseRsp<LuckyWheel2Rsp>) -> Unit
) : Callback<BaseRsp<LuckyWheel2Rsp>> {

    /**
     * Transport or conversion errors stop here, and callback gets a failed BaseRsp.
     */
    override fun onFailure(call: Call<BaseRsp<LuckyWheel2Rsp>>, t: Throwable) {
        callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
    }

    override fun onResponse(call: Call<BaseRsp<LuckyWheel2Rsp>>, response: Response<BaseRsp<LuckyWheel2Rsp>>) {
        val rsp = response.body()
        // Error statuses yield a null body, which hands callback a failed BaseRsp.
        rsp?.let {
            callback(it)
        } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
    }

}
