/*
 * Declares the two Retrofit POST calls for the incentive video reward: doubling a score and
 * reporting one. Both return a Call that IncentiveVideoApi enqueues with its callback wrapper.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.DoubleScoreReq
import com.melnerex.apiclient.apis.adcamp.models.ReportScoreReq
import com.melnerex.apiclient.apis.adcamp.models.ReportScoreRsp
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Endpoints under /incentive_video/; paths are derived from the method names.
 */
interface IncentiveVideoService {
    /**
     * The reply payload is untyped (Any).
     */
    @POST("/incentive_video/double_score")
    fun doubleScore(@Body req : DoubleScoreReq) : Call<BaseRsp<Any>>

    @POST("/incentive_video/report_score")
    fun reportScore(@Body req : ReportScoreReq) : Call<BaseRsp<ReportScoreRsp>>
}
