/*
 * Adapts a Kotlin function into a Retrofit Callback for the user base info response, so each
 * outcome reaches the function as one BaseRsp. On success that is the parsed body; otherwise it is
 * a failed BaseRsp built from the HTTP status message or the exception message.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.UserBaseInfoRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetUserBaseInfoByWeChatLoginCallback(private val callback: (BaseRsp<UserBaseInfoRsp>) -> Unit) :
    Callback<BaseRsp<UserBaseInfoRsp>> {
    override fun onResponse(
        call: Call<BaseRsp<UserBaseInfoRsp>>,
        response: Response<BaseRsp<UserBaseInfoRsp>>
    ) {
        val body = response.body()
        // A null body means a non-2xx status or nothing parsed; the function then gets a failed
        // BaseRsp.
        if (body != null) {
            callback(body)
        } else callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
    }

    override fun onFailure(call: Call<BaseRsp<UserBaseInfoRsp>>, t: Throwable) {
        // A Throwable with a null message yields an empty message string, so the failed BaseRsp
        // never carries null there.
        callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
    }
}
