/*
 * Adapts a Kotlin lambda to Retrofit's Callback for BaseRsp<Any> replies.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

//发送广告视频记录
class InsertIntervalIncentiveVideoRecordCallback(val callback: (BaseRsp<Any>) -> Unit) : Callback<BaseRsp<Any>> {
    override fun onResponse(call: Call<BaseRsp<Any>>, response: Response<BaseRsp<Any>>) {
        // Only a non-null body, which Retrofit gives for successful responses, reaches the lambda;
        // otherwise nothing is called.
        response.body()?.let(callback)
    }

    override fun onFailure(call: Call<BaseRsp<Any>>, t: Throwable) {

    }
}
