/*
 * Maps the Retrofit call for user account info onto one function taking
 * BaseRsp<UserAccountInfoRsp>. A parsed body reaches it unchanged, while a missing body or a
 * thrown exception becomes a BaseRsp built with BaseRspCode.Fail, false, two empty strings and
 * null.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.UserAccountInfoRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * see AccountApi#getUserAccountInfo()
 */
class GetUserAccountInfoCallback(
    private val callback: (BaseRsp<UserAccountInfoRsp>) -> Unit
) : Callback<BaseRsp<UserAccountInfoRsp>> {

    /**
     * Either this method or onFailure runs for each call, so callback fires once per request.
     */
    override fun onResponse(
        call: Call<BaseRsp<UserAccountInfoRsp>>,
        response: Response<BaseRsp<UserAccountInfoRsp>>
    ) {
        // Error statuses and empty responses give no body; callback then gets a failed BaseRsp.
        response.body()?.let {
            callback(it)
        } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
    }

    override fun onFailure(call: Call<BaseRsp<UserAccountInfoRsp>>, t: Throwable) {
        // A message-less exception gives an empty message string.
        callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
    }
}
