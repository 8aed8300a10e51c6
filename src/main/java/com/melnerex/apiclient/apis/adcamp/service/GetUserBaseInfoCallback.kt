/*
 * Adapts the Retrofit call for the current user's base info to one function, so callers handle a
 * single BaseRsp<UserBaseInfoRsp> whether the call succeeded, returned an error status or threw.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.UserBaseInfoRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 获取当前用户基本信息
 * [callback]为请求响应
 */
class GetUserBaseInfoCallback(
    private val callback: (BaseRsp<UserBaseInfoRsp>) -> Unit
) : Callback<BaseRsp<UserBaseInfoRsp>> {
    /**
     * Only one of this method and onFailure runs per call, so callback fires exactly once.
     */
    override fun onResponse(
        call: Call<BaseRsp<UserBaseInfoRsp>>,
        response: Response<BaseRsp<UserBaseInfoRsp>>
    ) {
        // Retrofit gives no body for non-2xx statuses, so every error response reaches callback as
        // a failed BaseRsp.
        response.body()?.let {
            callback(it)
        } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
    }

    override fun onFailure(call: Call<BaseRsp<UserBaseInfoRsp>>, t: Throwable) {
        // A network or conversion exception becomes a failed BaseRsp using its message or an empty
        // string.
        callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
    }

}
