/*
 * Enqueues incentive video calls and answers each through a Kotlin callback with one BaseRsp:
 * either the decoded body or a failed envelope built here. Callers of these methods therefore see
 * no Retrofit Response or Throwable.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.DoubleScoreReq
import com.melnerex.apiclient.apis.adcamp.models.ReportScoreReq
import com.melnerex.apiclient.apis.adcamp.models.ReportScoreRsp
import network.EncryptRetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Incentive video endpoints; the callback forms get the body, or a failed BaseRsp without one.
 */
object IncentiveVideoApi {
    /**
     * Read anew on each access: it fetches the client singleton, calls its retrofit(...) with
     * ApiConfig and creates a service proxy, and !! throws if getInstance returns null.
     */
    val incentiveVideoService: IncentiveVideoService
        get() = EncryptRetrofitClient.getInstance()!!.retrofit(ApiConfig.getInstance()).create(IncentiveVideoService::class.java)

    fun doubleScore(req: DoubleScoreReq, callback: (BaseRsp<Any>) -> Unit) {
        incentiveVideoService.doubleScore(req).enqueue(object : Callback<BaseRsp<Any>> {
            override fun onResponse(call: Call<BaseRsp<Any>>, response: Response<BaseRsp<Any>>) {
                // callback(it) returns Unit, not null, so the elvis branch runs only when body()
                // is null, which Retrofit leaves it for a non-2xx status. That branch keeps the
                // reason phrase but drops the status code.
                response.body()?.let {
                    callback(it)
                } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
            }

            override fun onFailure(call: Call<BaseRsp<Any>>, t: Throwable) {
                callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
            }
        })
    }

    fun reportScore(req: ReportScoreReq, callback: (BaseRsp<ReportScoreRsp>) -> Unit) {
        incentiveVideoService.reportScore(req).enqueue(object : Callback<BaseRsp<ReportScoreRsp>> {
            override fun onResponse(call: Call<BaseRsp<ReportScoreRsp>>, response: Response<BaseRsp<ReportScoreRsp>>) {
                response.body()?.let {
                    callback(it)
                } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
            }

            override fun onFailure(call: Call<BaseRsp<ReportScoreRsp>>, t: Throwable) {
                callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
            }
        })
    }
}
