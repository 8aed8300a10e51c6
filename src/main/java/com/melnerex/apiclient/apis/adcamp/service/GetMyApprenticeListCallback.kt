/*
 * Adapts a paged Retrofit call for the apprentice list so that callers get a BasePageRsp on every
 * path. A successful body is forwarded as it is; an empty response or a network exception becomes
 * a failed page built with BaseRspCode.Fail.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.GetMyApprenticeListRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 我的徒弟列表
 * [callback]为请求响应
 */
class GetMyApprenticeListCallback(
    private val callback: (BasePageRsp<GetMyApprenticeListRsp>) -> Unit
) : Callback<BasePageRsp<GetMyApprenticeListRsp>> {

    override fun onResponse(
        call: Call<BasePageRsp<GetMyApprenticeListRsp>>,
        response: Response<BasePageRsp<GetMyApprenticeListRsp>>
    ) {

        // On an error status or an empty body callback gets a failed BasePageRsp.
        response.body()?.let {
            callback(it)
        } ?: callback(BasePageRsp(BaseRspCode.Fail.value, response.message(), false, null, 0, false))
    }

    override fun onFailure(call: Call<BasePageRsp<GetMyApprenticeListRsp>>, t: Throwable) {
        // Builds the same failed page as the empty-body case, passing null, 0 and false as the
        // last three arguments, but takes the exception's message, or an empty string when it has
        // none.
        callback(BasePageRsp(BaseRspCode.Fail.value, t.message ?: "", false, null, 0, false))
    }


}
