/*
 * Declares the Retrofit endpoints for short videos, adult-limit notices, a global setting and
 * games. Each method sends its argument as the body of a POST to a path relative to the Retrofit
 * base URL and returns an RxJava Observable. Nothing is sent until that Observable is subscribed.
 * The api object builds the implementation from this interface.
 */
package com.melnerex.apiclient.apis.collies.service

import com.melnerex.apiclient.apis.collies.models.base.BaseRsp
import com.melnerex.apiclient.apis.collies.models.req.GetGameListReq
import com.melnerex.apiclient.apis.collies.models.req.InformAdultLimitReq
import com.melnerex.apiclient.apis.collies.models.req.ShortVideoDataByCategoryTypeIdReq
import com.melnerex.apiclient.apis.collies.models.req.ShortVideoDataReq
import com.melnerex.apiclient.apis.collies.models.rsp.GameListBean
import com.melnerex.apiclient.apis.collies.models.rsp.GameListTypeBean
import com.melnerex.apiclient.apis.collies.models.rsp.GlobalSettingBean
import com.melnerex.apiclient.apis.collies.models.rsp.ShortVideoRowBean

import java.util.ArrayList

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface APIService {

    /**
     * Shares ShortVideoDataReq with getOptimizationData and returns the same row type, so both
     * results can feed the same list code.
     */
    @POST("api/short_video/get_short_video_data")
    fun getShortVideoData(@Body req: ShortVideoDataReq): Observable<ArrayList<ShortVideoRowBean>>

    /**
     * Same row result as getShortVideoData, but the request is keyed by category type id.
     */
    @POST("api/short_video/get_newest_data_by_type")
    fun getNewestDataByCategoryType(@Body req: ShortVideoDataByCategoryTypeIdReq): Observable<ArrayList<ShortVideoRowBean>>


    @POST("api/short_video/get_optimization_data")
    fun getOptimizationData(@Body req: ShortVideoDataReq): Observable<ArrayList<ShortVideoRowBean>>

    @POST("api/short_video/inform_adult_limit")
    fun informAdultLimit(@Body req: InformAdultLimitReq): Observable<Boolean>

    /**
     * Calls that omit the argument post an empty string. This is the only endpoint whose result is
     * wrapped in BaseRsp; the others return a bare list or Boolean.
     */
    @POST("api/report")
    fun getGlobalSetting(@Body body: String = ""): Observable<BaseRsp<GlobalSettingBean>>

    /**
     * Unlike getGlobalSetting, the body string has no default, so callers must always pass one.
     */
    @POST("api/game/types")
    fun getGameTypes(@Body body: String): Observable<ArrayList<GameListTypeBean>>

    @POST("api/game/list")
    fun getGameList(@Body req: GetGameListReq?): Observable<ArrayList<GameListBean>>


}
