/*
 * Turns Retrofit's untyped Any callback for the sport task list into a typed lambda that receives
 * the parsed BaseRsp of CommonTask items only when the response carries a body.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CommonTask
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class GetSportTaskListCallback(private val callback: (BaseRsp<List<CommonTask>>) -> Unit) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        (response.body() as BaseRsp<List<CommonTask>>?)?.let {
            // The Any body is cast to a nullable BaseRsp of CommonTask list, and a null body skips
            // callback entirely.
            callback(it)
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
    }
}
