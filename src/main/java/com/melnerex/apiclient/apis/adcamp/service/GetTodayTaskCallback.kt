/*
 * Turns Retrofit's untyped Any callback for today's tasks into a typed lambda that receives a
 * BaseRsp of SameDayTaskDTO items only when the response carries a body.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.SameDayTaskDTO
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class GetTodayTaskCallback(private val callback: (BaseRsp<List<SameDayTaskDTO>>) -> Unit) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        (response.body() as BaseRsp<List<SameDayTaskDTO>>?)?.let {
            // The Any body is cast to a nullable BaseRsp of SameDayTaskDTO list, and a null body
            // skips callback.
            callback(it)
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
    }
}
