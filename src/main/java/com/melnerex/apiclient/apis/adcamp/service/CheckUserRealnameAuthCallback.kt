package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckUserRealnameAuthRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands the parsed body to callback; callers get nothing on an error status or transport failure.
 */
class CheckUserRealnameAuthCallback internal constructor(private val callback:(rsp:BaseRsp<CheckUserRealnameAuthRsp>)->Unit):Callback<BaseRsp<CheckUserRealnameAuthRsp>>{
    override fun onResponse(
        call: Call<BaseRsp<CheckUserRealnameAuthRsp>>,
        response: Response<BaseRsp<CheckUserRealnameAuthRsp>>
    ) {
        // Body is null on non-2xx statuses in Retrofit, so those responses never reach callback.
        response.body()?.apply {
            callback(this)
        }
    }

    override fun onFailure(call: Call<BaseRsp<CheckUserRealnameAuthRsp>>, t: Throwable) {

    }
}
