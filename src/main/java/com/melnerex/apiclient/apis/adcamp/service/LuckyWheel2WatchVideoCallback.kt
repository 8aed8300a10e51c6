package com.melnerex.apiclient.apis.adcamp.service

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
        // The user info type is nullable, so the callback must accept a response without it.
        response.body()?.let(callback)
    }

    /**
     * Failures never reach the callback, so callers get no result at all.
     */
    override fun onFailure(call: Call<BaseRsp<LuckyWheel2UserInfo?>>, t: Throwable) {

    }
}
