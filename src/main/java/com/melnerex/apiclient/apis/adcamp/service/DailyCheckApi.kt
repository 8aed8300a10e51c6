/*
 * Wraps the daily check-in Retrofit service so that a caller gets one BaseRsp back through a
 * Kotlin callback instead of an exception: a missing body or a transport failure becomes a failed
 * BaseRsp built here.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import network.EncryptRetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Daily check-in endpoints; the callback form gets the body, or a failed BaseRsp without one.
 */
object DailyCheckApi {
    /**
     * A computed property: every read fetches the client singleton and creates a new service
     * proxy, and the !! throws NullPointerException if getInstance returns null.
     */
    val dailyCheckService: DailyCheckService
        get() = EncryptRetrofitClient.getInstance()!!.retrofit(ApiConfig.getInstance()).create(DailyCheckService::class.java)

    fun todayShareInvitationUrl(callback: (BaseRsp<Any>) -> Unit) {
        dailyCheckService.todayShareInvitationUrl().enqueue(object : Callback<BaseRsp<Any>> {
            override fun onResponse(call: Call<BaseRsp<Any>>, response: Response<BaseRsp<Any>>) {
                response.body()?.let {
                    callback(it)
                } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
            }

            override fun onFailure(call: Call<BaseRsp<Any>>, t: Throwable) {
                callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
            }
        })
    }
}
