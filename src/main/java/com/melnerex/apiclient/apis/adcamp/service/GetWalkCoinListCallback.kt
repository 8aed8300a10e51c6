/*
 * Turns the walk coin list reply into one lambda call with a BaseRsp of GetWalkCoinListRsp,
 * replacing a missing body or a thrown error with a failed BaseRsp so the lambda never handles
 * null.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetWalkCoinListRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class GetWalkCoinListCallback(private val callback: (BaseRsp<GetWalkCoinListRsp>) -> Unit) :
    Callback<BaseRsp<GetWalkCoinListRsp>> {
    override fun onResponse(
        call: Call<BaseRsp<GetWalkCoinListRsp>>,
        response: Response<BaseRsp<GetWalkCoinListRsp>>
    ) {
        // A null body, which Retrofit returns for non-2xx codes, reaches callback as a failed
        // BaseRsp rather than as null.
        response.body()?.let {
            callback(it)
        } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
    }

    override fun onFailure(call: Call<BaseRsp<GetWalkCoinListRsp>>, t: Throwable) {
        // Transport or parsing errors are reported with the Fail code; t.message is used as the
        // message, or an empty string when it is null.
        callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
    }
}
