/*
 * Wraps a function as a Retrofit Callback for the real-name auth insert, whose response payload is
 * untyped. Each outcome invokes the function once, with the body or with a failed BaseRsp carrying
 * Fail's code.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InsertUserRealnameAuthCallback(private val callback: (BaseRsp<Any>) -> Unit) :
    Callback<BaseRsp<Any>> {
    override fun onResponse(
        call: Call<BaseRsp<Any>>,
        response: Response<BaseRsp<Any>>
    ) {
        val body = response.body()
        // The payload type is Any; a non-null body is passed on, otherwise a failed BaseRsp.
        if (body != null) {
            callback.invoke(body)
        } else callback.invoke(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
    }

    override fun onFailure(call: Call<BaseRsp<Any>>, t: Throwable) {
        // A thrown error with no message still yields a failed BaseRsp, with an empty message.
        callback.invoke(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
    }
}
