package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckUserRealnameAuthRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands the parsed body to callback, or a failed BaseRsp on an error status or transport failure.
 */
class CheckUserRealnameAuthCallback internal constructor(private val callback:(rsp:BaseRsp<CheckUserRealnameAuthRsp>)->Unit):Callback<BaseRsp<CheckUserRealnameAuthRsp>>{
    override fun onResponse(
        call: Call<BaseRsp<CheckUserRealnameAuthRsp>>,
        response: Response<BaseRsp<CheckUserRealnameAuthRsp>>
    ) {
        // Body is null on non-2xx statuses in Retrofit; callback then gets a failed BaseRsp.
        response.body()?.apply {
            callback(this)
        } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
    }

    override fun onFailure(call: Call<BaseRsp<CheckUserRealnameAuthRsp>>, t: Throwable) {
        callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
    }
}
