/*
 * Turns the withdraw record reply into one lambda call with a BaseRsp of
 * GetWithdrawRecordHorseraceLampsRsp, building a failed BaseRsp from the HTTP status text or the
 * throwable when no parsed body is available.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetWithdrawRecordHorseraceLampsRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class GetWithdrawRecordHorseraceLampsCallback(private val callback: (BaseRsp<GetWithdrawRecordHorseraceLampsRsp>) -> Unit) :
    Callback<BaseRsp<GetWithdrawRecordHorseraceLampsRsp>> {
    override fun onResponse(
        call: Call<BaseRsp<GetWithdrawRecordHorseraceLampsRsp>>,
        response: Response<BaseRsp<GetWithdrawRecordHorseraceLampsRsp>>
    ) {
        // A null body, as for non-2xx statuses, takes the elvis branch and reports Fail with
        // response.message() as the message.
        response.body()?.let {
            callback(it)
        } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
    }

    /**
     * callback is invoked from onResponse with a non-null body; failures and empty responses invoke
     * it with a failed BaseRsp.
     */
    override fun onFailure(call: Call<BaseRsp<GetWithdrawRecordHorseraceLampsRsp>>, t: Throwable) {
        // The failed BaseRsp carries t.message, or an empty string when it is null.
        callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
    }
}
