package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckUserWithdrawInfoRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands the parsed body to callback, or a failed BaseRsp on an error status or transport failure.
 */
class CheckUserWithdrawInfoCallback internal constructor(private val callback:(rsp:BaseRsp<CheckUserWithdrawInfoRsp>)->Unit):Callback<BaseRsp<CheckUserWithdrawInfoRsp>>{
    override fun onResponse(
        call: Call<BaseRsp<CheckUserWithdrawInfoRsp>>,
        response: Response<BaseRsp<CheckUserWithdrawInfoRsp>>
    ) {
        // Body is null on non-2xx statuses in Retrofit; callback then gets a failed BaseRsp.
        response.body()?.apply {
            callback(this)
        } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
    }

    override fun onFailure(call: Call<BaseRsp<CheckUserWithdrawInfoRsp>>, t: Throwable) {
        callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
    }
}
