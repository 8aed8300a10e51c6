/*
 * Turns the task center list reply from Retrofit into a single lambda call carrying a BaseRsp,
 * whether the request succeeds, returns no body or fails outright.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetTaskCenterList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit invokes exactly one of onResponse or onFailure per enqueued call, so callback runs once
 * per request.
 */
internal class GetTaskCenterListCallback(
    private val callback: (BaseRsp<GetTaskCenterList>) -> Unit,
) : Callback<BaseRsp<GetTaskCenterList>> {

    override fun onResponse(
        call: Call<BaseRsp<GetTaskCenterList>>,
        response: Response<BaseRsp<GetTaskCenterList>>,
    ) {
        // Retrofit returns a null body for error codes; callback then gets a failed BaseRsp.
        response.body()?.let {
            callback(it)
        } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
    }

    override fun onFailure(call: Call<BaseRsp<GetTaskCenterList>>, t: Throwable) {
        // Network and conversion errors reach callback with the Fail code and the throwable's
        // message, falling back to an empty string when the message is null.
        callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
    }
}
