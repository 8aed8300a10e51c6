package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetDailyTaskDTO
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class GetUnCompletedDailyTaskCallback(private val callback: (BaseRsp<GetDailyTaskDTO>) -> Unit) :
    Callback<BaseRsp<GetDailyTaskDTO>> {
    override fun onResponse(
        call: Call<BaseRsp<GetDailyTaskDTO>>,
        response: Response<BaseRsp<GetDailyTaskDTO>>
    ) {
        // callback runs at most once per response, and only when Retrofit parsed a non-null body.
        response.body()?.let {
            callback(it)
        }
    }

    override fun onFailure(call: Call<BaseRsp<GetDailyTaskDTO>>, t: Throwable) {
    }
}
