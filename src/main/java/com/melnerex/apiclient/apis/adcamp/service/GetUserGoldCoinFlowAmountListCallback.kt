/*
 * Wraps a function as a Retrofit Callback for the paged gold coin flow list, so the caller sees
 * one BasePageRsp per outcome. It is either the parsed page, or a failed page with Fail's code and
 * the fixed values false, null, 0 and false. The message comes from the HTTP status or the thrown
 * exception.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.UserGoldCoinFlowAmountListRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetUserGoldCoinFlowAmountListCallback(private val callback: (BasePageRsp<UserGoldCoinFlowAmountListRsp>) -> Unit) :
    Callback<BasePageRsp<UserGoldCoinFlowAmountListRsp>> {
    override fun onResponse(
        call: Call<BasePageRsp<UserGoldCoinFlowAmountListRsp>>,
        response: Response<BasePageRsp<UserGoldCoinFlowAmountListRsp>>
    ) {
        val body = response.body()
        // Retrofit yields a null body on non-2xx statuses; an error response then reaches the
        // function as a failed BasePageRsp.
        if (body != null) {
            callback(body)
        } else callback(BasePageRsp(BaseRspCode.Fail.value, response.message(), false, null, 0, false))
    }

    override fun onFailure(call: Call<BasePageRsp<UserGoldCoinFlowAmountListRsp>>, t: Throwable) {
        // Network failures such as a refused connection arrive here with no response, so the
        // message is the Throwable's, or empty.
        callback(BasePageRsp(BaseRspCode.Fail.value, t.message ?: "", false, null, 0, false))
    }

}
