package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckUserWithdrawInfoRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands the parsed body to callback; callers get nothing on an error status or transport failure.
 */
class CheckUserWithdrawInfoCallback internal constructor(private val callback:(rsp:BaseRsp<CheckUserWithdrawInfoRsp>)->Unit):Callback<BaseRsp<CheckUserWithdrawInfoRsp>>{
    override fun onResponse(
        call: Call<BaseRsp<CheckUserWithdrawInfoRsp>>,
        response: Response<BaseRsp<CheckUserWithdrawInfoRsp>>
    ) {
        // Body is null on non-2xx statuses in Retrofit, so those responses never reach callback.
        response.body()?.apply {
            callback(this)
        }
    }

    override fun onFailure(call: Call<BaseRsp<CheckUserWithdrawInfoRsp>>, t: Throwable) {

    }
}
