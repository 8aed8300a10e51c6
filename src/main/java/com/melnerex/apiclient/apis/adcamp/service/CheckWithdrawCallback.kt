package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckWithdrawRsp
import retrofit2.Call
import retrofit2.Response

/**
 * Turns a Retrofit callback into one lambda taking the parsed response.
 */
class CheckWithdrawCallback(private val callback: (rsp: BaseRsp<CheckWithdrawRsp>) -> Unit) :
    retrofit2.Callback<BaseRsp<CheckWithdrawRsp>> {
    override fun onResponse(
        call: Call<BaseRsp<CheckWithdrawRsp>>,
        response: Response<BaseRsp<CheckWithdrawRsp>>
    ) {
        // Only a parsed body reaches the lambda; non-2xx responses don't.
        response.body()?.let { rsp ->
            callback(rsp)
        }
    }

    override fun onFailure(call: Call<BaseRsp<CheckWithdrawRsp>>, t: Throwable) {
    }
}
