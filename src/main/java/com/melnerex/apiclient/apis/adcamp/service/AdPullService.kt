/*
 * Declares two H5 ad POST endpoints that share the GetH5AdReq body. h5_ad returns a single
 * GetH5AdRsp as an Observable, while h5_ad_v2 returns a MutableList of them through a Call.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetH5AdReq
import com.melnerex.apiclient.apis.adcamp.models.GetH5AdRsp
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Endpoints under /ad_pull/; paths are derived from the method names.
 */
interface AdPullService {
    @POST("/ad_pull/h5_ad")
    fun getH5AdObservable(@Body req : GetH5AdReq) : Observable<BaseRsp<GetH5AdRsp>>

    @POST("/ad_pull/h5_ad_v2")
    fun getH5AdV2(@Body req : GetH5AdReq) : Call<BaseRsp<MutableList<GetH5AdRsp>>>
}
