/*
 * Wraps the newbie-task completion request in a Retrofit callback that reports every outcome
 * through one lambda, so success, an HTTP error and a transport failure all end as a
 * BaseRsp<CheckNewbieTaskCompletedRsp>.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckNewbieTaskCompletedRsp
import retrofit2.Call
import retrofit2.Response

class CheckNewbieTaskCompletedCallback(private val callback: (rsp: BaseRsp<CheckNewbieTaskCompletedRsp>) -> Unit) :
    retrofit2.Callback<BaseRsp<CheckNewbieTaskCompletedRsp>> {
    /**
     * The server's own BaseRsp passes through as is, even when its code marks a failure.
     */
    override fun onResponse(
        call: Call<BaseRsp<CheckNewbieTaskCompletedRsp>>,
        response: Response<BaseRsp<CheckNewbieTaskCompletedRsp>>
    ) {
        // A non-2xx response gives no body; the lambda then gets a failed BaseRsp.
        response.body()?.let { rsp ->
            callback(rsp)
        } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
    }

    override fun onFailure(call: Call<BaseRsp<CheckNewbieTaskCompletedRsp>>, t: Throwable) {
        // Failures carry the fail code, the Throwable's message or an empty string, false, two
        // empty strings and null as the last argument.
        callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
    }
}
