/*
 * Delivers the ChangeGoldToRmb call's result to a lambda, and builds a failed BaseRsp from the
 * HTTP message or the throwable's message when no body arrives.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangeGoldToRmbCallback internal constructor(private val callback:(rsp: BaseRsp<Any>)->Unit):Callback<BaseRsp<Any>>{
    override fun onResponse(call: Call<BaseRsp<Any>>, response: Response<BaseRsp<Any>>) {
        // Retrofit leaves body null on non-2xx statuses; callback then gets a failed BaseRsp.
        response.body()?.apply { callback(this) } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
    }

    override fun onFailure(call: Call<BaseRsp<Any>>, t: Throwable) {
        // t.message can be null, so an empty string keeps the failure message non-null.
        callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
    }
}
