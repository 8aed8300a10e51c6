package com.melnerex.apiclient.apis.adcamp.service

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

    override fun onResponse(
        call: Call<BaseRsp<GetMyApprenticeCountRsp>>,
        response: Response<BaseRsp<GetMyApprenticeCountRsp>>
    ) {

        // Only a parsed body reaches callback. Non-2xx statuses and empty bodies are dropped, so
        // callback is never called for them.
        response.body()?.let {
            callback(it)
        }
    }

    override fun onFailure(call: Call<BaseRsp<GetMyApprenticeCountRsp>>, t: Throwable) {

    }

}
