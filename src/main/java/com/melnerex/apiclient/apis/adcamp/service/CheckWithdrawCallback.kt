/*
 * Adapts the withdraw check request to a single lambda, so every Retrofit outcome becomes a
 * BaseRsp<CheckWithdrawRsp>.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckWithdrawRsp
import retrofit2.Call
import retrofit2.Response

class CheckWithdrawCallback(private val callback: (rsp: BaseRsp<CheckWithdrawRsp>) -> Unit) :
    retrofit2.Callback<BaseRsp<CheckWithdrawRsp>> {
    /**
     * A present body goes to the lambda untouched; a missing one becomes a fail-coded BaseRsp
     * carrying response.message().
     */
    override fun onResponse(
        call: Call<BaseRsp<CheckWithdrawRsp>>,
        response: Response<BaseRsp<CheckWithdrawRsp>>
    ) {
        // A non-2xx response gives no body; the lambda then gets a failed BaseRsp.
        response.body()?.let { rsp ->
            callback(rsp)
        } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
    }

    override fun onFailure(call: Call<BaseRsp<CheckWithdrawRsp>>, t: Throwable) {
        // A null Throwable message turns into an empty string, so the message argument is never
        // null.
        callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
    }
}
