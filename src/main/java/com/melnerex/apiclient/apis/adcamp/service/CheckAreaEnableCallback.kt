package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckAreaEnableRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands the parsed body to callback, or a failed BaseRsp on an error status or transport failure.
 */
class CheckAreaEnableCallback internal constructor(private val callback:(rsp:BaseRsp<CheckAreaEnableRsp>)->Unit):Callback<BaseRsp<CheckAreaEnableRsp>>{
    override fun onResponse(
        call: Call<BaseRsp<CheckAreaEnableRsp>>,
        response: Response<BaseRsp<CheckAreaEnableRsp>>) {
        // Body is null on non-2xx statuses in Retrofit; those responses get a failed BaseRsp.
        response.body()?.apply {
            callback(this)
        } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
    }

    override fun onFailure(call: Call<BaseRsp<CheckAreaEnableRsp>>, t: Throwable) {
        callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
    }
}
