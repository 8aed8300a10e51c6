package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckUserCompleteBaskIncomeTaskRsp
import retrofit2.Call
import retrofit2.Response

/**
 * Wraps a Retrofit callback so callers supply a single lambda receiving the parsed response.
 */
class CheckUserCompleteBaskIncomeTaskCallback(private val callback: (rsp: BaseRsp<CheckUserCompleteBaskIncomeTaskRsp>) -> Unit) :
    retrofit2.Callback<BaseRsp<CheckUserCompleteBaskIncomeTaskRsp>> {
    override fun onResponse(
        call: Call<BaseRsp<CheckUserCompleteBaskIncomeTaskRsp>>,
        response: Response<BaseRsp<CheckUserCompleteBaskIncomeTaskRsp>>
    ) {
        // The lambda runs only when a body was parsed; non-2xx responses carry none.
        response.body()?.let { rsp ->
            callback(rsp)
        }
    }

    override fun onFailure(call: Call<BaseRsp<CheckUserCompleteBaskIncomeTaskRsp>>, t: Throwable) {
    }
}
