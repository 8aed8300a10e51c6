/*
 * Turns the task center reward reply into one lambda call with a BaseRsp, replacing a missing body
 * or a thrown error with a failed BaseRsp so the lambda never gets null.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetTaskCenterRewardRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class GetTaskCenterRewardCallback(private val callback: (BaseRsp<GetTaskCenterRewardRsp>) -> Unit) :
    Callback<BaseRsp<GetTaskCenterRewardRsp>> {
    override fun onResponse(
        call: Call<BaseRsp<GetTaskCenterRewardRsp>>,
        response: Response<BaseRsp<GetTaskCenterRewardRsp>>
    ) {
        // A response without a body, such as a non-2xx status, is reported as Fail with
        // response.message(), the HTTP status text, in place of a parsed payload.
        response.body()?.let {
            callback(it)
        } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
    }

    /**
     * Network and parse failures land here and reach callback as a failed BaseRsp.
     */
    override fun onFailure(call: Call<BaseRsp<GetTaskCenterRewardRsp>>, t: Throwable) {
        // A throwable with a null message yields an empty message string in the failed BaseRsp.
        callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
    }
}
