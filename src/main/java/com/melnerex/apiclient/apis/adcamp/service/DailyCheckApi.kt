package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import network.EncryptRetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Daily check-in endpoints; the callback form runs only for a response with a body.
 */
object DailyCheckApi {
    val dailyCheckService: DailyCheckService
        get() = EncryptRetrofitClient.getInstance()!!.retrofit(ApiConfig.getInstance()).create(DailyCheckService::class.java)

    fun todayShareInvitationUrl(callback: (BaseRsp<Any>) -> Unit) {
        dailyCheckService.todayShareInvitationUrl().enqueue(object : Callback<BaseRsp<Any>> {
            override fun onResponse(call: Call<BaseRsp<Any>>, response: Response<BaseRsp<Any>>) {
                response.body()?.let {
                    callback(it)
                }
            }

            override fun onFailure(call: Call<BaseRsp<Any>>, t: Throwable) {
            }
        })
    }
}
