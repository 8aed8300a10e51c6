package com.melnerex.apiclient.apis.adcamp.service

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
        // The payload type is Any; only a non-null body from a 2xx response is passed on.
        if (body != null) {
            callback.invoke(body)
        }
    }

    override fun onFailure(call: Call<BaseRsp<Any>>, t: Throwable) {

    }
}
