/*
 * Turns both outcomes of a Retrofit call for the apprentice-count response into one Kotlin
 * function taking BaseRsp. A parsed body is passed through unchanged, while a missing body or a
 * thrown exception becomes a BaseRsp built with BaseRspCode.Fail.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetMyApprenticeCountRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 我的徒弟数量
 * [callback]为请求响应
 */
class GetMyApprenticeCountCallback(
    private val callback: (BaseRsp<GetMyApprenticeCountRsp>) -> Unit
) : Callback<BaseRsp<GetMyApprenticeCountRsp>> {

    /**
     * Retrofit calls either this or onFailure for each call, so callback runs exactly once per
     * enqueued request.
     */
    override fun onResponse(
        call: Call<BaseRsp<GetMyApprenticeCountRsp>>,
        response: Response<BaseRsp<GetMyApprenticeCountRsp>>
    ) {

        // Non-2xx statuses and empty bodies give no parsed body; callback then gets a failed
        // BaseRsp.
        response.body()?.let {
            callback(it)
        } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
    }

    override fun onFailure(call: Call<BaseRsp<GetMyApprenticeCountRsp>>, t: Throwable) {
        // An exception without a message yields an empty string, so callback cannot tell it from a
        // blank status message.
        callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
    }

}
