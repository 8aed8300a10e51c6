package com.melnerex.apiclient.apis.adcamp.service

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

        // callback fires only for a parsed body. On an error status or an empty body it is not
        // called at all, so callers get no reply.
        response.body()?.let {
            callback(it)
        }
    }

    override fun onFailure(call: Call<BasePageRsp<GetMyApprenticeListRsp>>, t: Throwable) {

    }


}
