/*
 * Turns the uncompleted daily task reply into a lambda call with a BaseRsp of GetDailyTaskDTO,
 * building a failed BaseRsp whenever the response has no body or the request throws.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetDailyTaskDTO
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class GetUnCompletedDailyTaskCallback(private val callback: (BaseRsp<GetDailyTaskDTO>) -> Unit) :
    Callback<BaseRsp<GetDailyTaskDTO>> {
    /**
     * Runs for every HTTP reply, including error statuses, which is why the missing-body branch is
     * needed.
     */
    override fun onResponse(
        call: Call<BaseRsp<GetDailyTaskDTO>>,
        response: Response<BaseRsp<GetDailyTaskDTO>>
    ) {
        // callback runs once per response: with the parsed body, or a failed BaseRsp without one.
        response.body()?.let {
            callback(it)
        } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
    }

    override fun onFailure(call: Call<BaseRsp<GetDailyTaskDTO>>, t: Throwable) {
        // Failures such as lost connections or unparsable JSON arrive here and are reported with
        // the Fail code and the throwable's message, or an empty string when it has none.
        callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
    }
}
