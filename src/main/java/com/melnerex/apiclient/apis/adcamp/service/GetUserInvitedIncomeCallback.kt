/*
 * Bridges a Retrofit call for invited income to a plain function, so the caller always receives a
 * BaseRsp. That is either the server's parsed body or a failed one built with Fail's code, a
 * message, and the fixed values false, "", "" and null.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetUserInvitedIncomeRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetUserInvitedIncomeCallback(private val callback: (BaseRsp<GetUserInvitedIncomeRsp>) -> Unit) :
    Callback<BaseRsp<GetUserInvitedIncomeRsp>> {
    override fun onResponse(
        call: Call<BaseRsp<GetUserInvitedIncomeRsp>>,
        response: Response<BaseRsp<GetUserInvitedIncomeRsp>>
    ) {
        val body = response.body()
        // Non-2xx responses give a null body; the function then runs with a failed BaseRsp.
        if (body != null) {
            callback(body)
        } else callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
    }

    override fun onFailure(call: Call<BaseRsp<GetUserInvitedIncomeRsp>>, t: Throwable) {
        // The failure message is the Throwable's own, or an empty string when it has none.
        callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
    }

}
