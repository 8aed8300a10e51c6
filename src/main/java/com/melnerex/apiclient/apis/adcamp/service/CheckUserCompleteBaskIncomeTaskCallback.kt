/*
 * Lets a caller read the bask income task check result through a plain lambda instead of a
 * Retrofit callback, so its code does not need to tell a parsed reply from an HTTP error or a
 * thrown exception.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckUserCompleteBaskIncomeTaskRsp
import retrofit2.Call
import retrofit2.Response

class CheckUserCompleteBaskIncomeTaskCallback(private val callback: (rsp: BaseRsp<CheckUserCompleteBaskIncomeTaskRsp>) -> Unit) :
    retrofit2.Callback<BaseRsp<CheckUserCompleteBaskIncomeTaskRsp>> {
    /**
     * Each Retrofit delivery calls the lambda once; with no body the HTTP status message becomes
     * the message of a fail-coded BaseRsp.
     */
    override fun onResponse(
        call: Call<BaseRsp<CheckUserCompleteBaskIncomeTaskRsp>>,
        response: Response<BaseRsp<CheckUserCompleteBaskIncomeTaskRsp>>
    ) {
        // A non-2xx response gives no body; the lambda then gets a failed BaseRsp.
        response.body()?.let { rsp ->
            callback(rsp)
        } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
    }

    override fun onFailure(call: Call<BaseRsp<CheckUserCompleteBaskIncomeTaskRsp>>, t: Throwable) {
        // Here no Response exists, so only the Throwable's message, or an empty string, is
        // available to report.
        callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
    }
}
