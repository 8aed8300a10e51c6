/*
 * Turns each Retrofit outcome of a BaseRsp<LuckyWheel2UserInfo?> call into exactly one lambda
 * call, building a failed BaseRsp whenever no body exists.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheel2UserInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

//幸运与轮盘2看完广告
class LuckyWheel2WatchVideoCallback(val callback: (BaseRsp<LuckyWheel2UserInfo?>) -> Unit) :
    Callback<BaseRsp<LuckyWheel2UserInfo?>> {

    override fun onResponse(
        call: Call<BaseRsp<LuckyWheel2UserInfo?>>,
        response: Response<BaseRsp<LuckyWheel2UserInfo?>>
    ) {
        // onResponse also fires for HTTP errors, where body() is null; the lambda then gets the
        // Fail code, the HTTP status message, false, two empty strings and null data.
        response.body()?.let(callback) ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
    }

    /**
     * Failures reach the callback as a failed BaseRsp.
     */
    override fun onFailure(call: Call<BaseRsp<LuckyWheel2UserInfo?>>, t: Throwable) {
        // A throwable without a message yields an empty string rather than null.
        callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
    }
}
