/*
 * Turns both of Retrofit's callback paths for a paged flow amount list into a single function call
 * with a BasePageRsp. A parsed body is passed through unchanged. Otherwise a page is built with
 * Fail's code, a message, and the fixed values false, null, 0 and false. For example, a 404 "Not
 * Found" response gives message "Not Found".
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.UserFlowAmountListRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetUserFlowAmountListCallback(private val callback: (BasePageRsp<UserFlowAmountListRsp>)-> Unit):
    Callback<BasePageRsp<UserFlowAmountListRsp>> {
    override fun onResponse(
        call: Call<BasePageRsp<UserFlowAmountListRsp>>,
        response: Response<BasePageRsp<UserFlowAmountListRsp>>
    ) {
        val body = response.body()
        // A null body, as with any non-2xx status, reaches the function as a failed BasePageRsp.
        if (body != null) {
            callback.invoke(body)
        } else callback.invoke(BasePageRsp(BaseRspCode.Fail.value, response.message(), false, null, 0, false))
    }

    override fun onFailure(call: Call<BasePageRsp<UserFlowAmountListRsp>>, t: Throwable) {
        // With no response at all, the message comes from the Throwable, or is an empty string
        // when that message is null.
        callback.invoke(BasePageRsp(BaseRspCode.Fail.value, t.message ?: "", false, null, 0, false))
    }

}
