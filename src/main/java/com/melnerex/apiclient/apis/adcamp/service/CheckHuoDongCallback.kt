package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckHuoDongRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands the parsed body to callback, or a failed BaseRsp on an error status or transport failure.
 */
class CheckHuoDongCallback internal constructor(private val callback:(rsp:BaseRsp<CheckHuoDongRsp>)->Unit):Callback<BaseRsp<CheckHuoDongRsp>>{
    override fun onResponse(
        call: Call<BaseRsp<CheckHuoDongRsp>>,
        response: Response<BaseRsp<CheckHuoDongRsp>>
    ) {
        // Body is null on non-2xx statuses in Retrofit; those responses get a failed BaseRsp.
        response.body()?.apply {
            callback(this)
        } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
    }

    override fun onFailure(call: Call<BaseRsp<CheckHuoDongRsp>>, t: Throwable) {
        callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
    }
}
