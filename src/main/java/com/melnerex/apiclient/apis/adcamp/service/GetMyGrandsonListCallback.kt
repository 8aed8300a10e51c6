/*
 * Wraps a paged Retrofit call for the grandson list so that the caller's function gets a
 * BasePageRsp for every outcome. Parsed bodies are passed through untouched, and failures of
 * either kind become a page built with BaseRspCode.Fail and a message.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.GetMyGrandsonListRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 我的孙子列表
 * [callback]为请求响应
 */
class GetMyGrandsonListCallback(
    private val callback: (BasePageRsp<GetMyGrandsonListRsp>) -> Unit
) : Callback<BasePageRsp<GetMyGrandsonListRsp>> {
    /**
     * Exactly one of this method and onFailure runs for each call, so callback is invoked once per
     * request.
     */
    override fun onResponse(
        call: Call<BasePageRsp<GetMyGrandsonListRsp>>,
        response: Response<BasePageRsp<GetMyGrandsonListRsp>>
    ) {

        // Retrofit leaves body() null for non-2xx statuses; callback then sees a failed
        // BasePageRsp.
        response.body()?.let {
            callback(it)
        } ?: callback(BasePageRsp(BaseRspCode.Fail.value, response.message(), false, null, 0, false))
    }

    override fun onFailure(call: Call<BasePageRsp<GetMyGrandsonListRsp>>, t: Throwable) {
        // A thrown exception is reported with its message, falling back to an empty string, and
        // with null, 0 and false as the last three arguments.
        callback(BasePageRsp(BaseRspCode.Fail.value, t.message ?: "", false, null, 0, false))
    }

}
