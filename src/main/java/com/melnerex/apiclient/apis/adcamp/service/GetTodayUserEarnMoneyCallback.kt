/*
 * Adapts the Retrofit call for today's user earnings so that a single function receives a BaseRsp
 * for every result. A parsed body goes through unchanged; an empty response uses the HTTP status
 * message, and an exception uses its own message, each in a BaseRsp built with BaseRspCode.Fail.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetTodayUserEarnMoneyRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 获取当前用户今日收益
 * [callback]为请求响应
 */
class GetTodayUserEarnMoneyCallback(
    private val callback: (BaseRsp<GetTodayUserEarnMoneyRsp>) -> Unit
) : Callback<BaseRsp<GetTodayUserEarnMoneyRsp>> {

    override fun onResponse(
        call: Call<BaseRsp<GetTodayUserEarnMoneyRsp>>,
        response: Response<BaseRsp<GetTodayUserEarnMoneyRsp>>
    ) {

        // A null body, as on any non-2xx status, reaches callback as a failed BaseRsp.
        response.body()?.let {
            callback(it)
        } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
    }

    override fun onFailure(call: Call<BaseRsp<GetTodayUserEarnMoneyRsp>>, t: Throwable) {
        // The last three arguments match the empty-body case, "", "" and null, so both failure
        // paths look alike apart from the message.
        callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
    }

}
