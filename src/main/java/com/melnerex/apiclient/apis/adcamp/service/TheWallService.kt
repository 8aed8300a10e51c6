/*
 * Declares the thewall endpoints as a Retrofit interface, implemented at runtime by a Retrofit
 * instance. Each endpoint is declared three times, as a Call, an RxJava Observable and a Flowable,
 * all posting to the same path, so a change to a path or payload must be made in all three. Most
 * requests send a string body that defaults to empty, filled in by Kotlin at the call site. The
 * task_list and rank_item_detail requests instead send a typed request object that the Retrofit
 * converter serializes. Only task_list decodes into BasePageRsp; every other endpoint uses
 * BaseRsp.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.BattlefieldReport
import com.melnerex.apiclient.apis.adcamp.models.CompletedTaskNotice
import com.melnerex.apiclient.apis.adcamp.models.GetTheWallRankItemDetailReq
import com.melnerex.apiclient.apis.adcamp.models.GetTheWallRankRsp
import com.melnerex.apiclient.apis.adcamp.models.GetUserTaskListReq
import com.melnerex.apiclient.apis.adcamp.models.GetUserTaskListRsp
import com.melnerex.apiclient.apis.adcamp.models.TheWallNotice
import com.melnerex.apiclient.apis.adcamp.models.TheWallRankItemDetail
import com.melnerex.apiclient.apis.adcamp.models.UserTheWallInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.UserTimeActivityInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.UserTimeActivityPrizeRsp
import io.reactivex.Flowable
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The Observable forms of the list endpoints declare MutableList where the Call and Flowable forms
 * declare List. Both map to java.util.List on the JVM, so the converter decodes them the same way
 * and only the Kotlin type that subscribers see differs. Leading slashes make Retrofit resolve
 * each path against the host root and ignore any path on the base URL. A Call sends nothing until
 * executed or enqueued. The Observable and Flowable forms need an RxJava 2 call adapter and send a
 * new request on each subscription, so resubscribing, for example through retry, repeats the POST.
 */
interface TheWallService {
    /**
     * API名称：获取用户信息(多任务广告墙信息) API
     */
    @POST("/thewall/thewall_info")
    fun getUserTheWallInfo(@Body body : String = "") : Call<BaseRsp<UserTheWallInfoRsp>>

    /**
     * API名称：获取用户信息(多任务广告墙信息) API
     */
    @POST("/thewall/thewall_info")
    fun getUserTheWallInfoObservable(@Body body : String = "") : Observable<BaseRsp<UserTheWallInfoRsp>>

    /**
     * API名称：获取用户信息(多任务广告墙信息) API
     */
    @POST("/thewall/thewall_info")
    fun getUserTheWallInfoFlowable(@Body body : String = "") : Flowable<BaseRsp<UserTheWallInfoRsp>>

    /**
     * API名称：跃迁者公告 API
     */
    @POST("/thewall/notice")
    fun getNotice(@Body body : String = "") : Call<BaseRsp<List<TheWallNotice>>>

    /**
     * API名称：跃迁者公告 API
     */
    @POST("/thewall/notice")
    fun getNoticeObservable(@Body body : String = "") : Observable<BaseRsp<MutableList<TheWallNotice>>>

    /**
     * API名称：跃迁者公告 API
     */
    @POST("/thewall/notice")
    fun getNoticeFlowable(@Body body : String = "") : Flowable<BaseRsp<List<TheWallNotice>>>

    /**
     * API名称：战场报告 API
     */
    @POST("/thewall/battlefield_report")
    fun getBattlefieldReport(@Body body : String = "") : Call<BaseRsp<List<BattlefieldReport>>>

    /**
     * API名称：战场报告 API
     */
    @POST("/thewall/battlefield_report")
    fun getBattlefieldReportObservable(@Body body : String = "") : Observable<BaseRsp<MutableList<BattlefieldReport>>>

    /**
     * API名称：战场报告 API
     */
    @POST("/thewall/battlefield_report")
    fun getBattlefieldReportFlowable(@Body body : String = "") : Flowable<BaseRsp<List<BattlefieldReport>>>

    /**
     * API名称：用户所有的跃迁贤者任务API
     */
    @POST("/thewall/task_list")
    fun getUserTaskList(@Body req : GetUserTaskListReq) : Call<BasePageRsp<GetUserTaskListRsp>>

    /**
     * API名称：用户所有的跃迁贤者任务API
     */
    @POST("/thewall/task_list")
    fun getUserTaskListObservable(@Body req : GetUserTaskListReq) : Observable<BasePageRsp<GetUserTaskListRsp>>

    /**
     * API名称：用户所有的跃迁贤者任务API
     */
    @POST("/thewall/task_list")
    fun getUserTaskListFlowable(@Body req : GetUserTaskListReq) : Flowable<BasePageRsp<GetUserTaskListRsp>>

    /**
     * API名称：跃迁者-完成任务弹幕
     */
    @POST("/thewall/completed_task_notice")
    fun getCompletedTaskNotice(@Body body : String = "") : Call<BaseRsp<List<CompletedTaskNotice>>>

    /**
     * API名称：跃迁者-完成任务弹幕
     */
    @POST("/thewall/completed_task_notice")
    fun getCompletedTaskNoticeObservable(@Body body : String = "") : Observable<BaseRsp<MutableList<CompletedTaskNotice>>>

    /**
     * API名称：跃迁者-完成任务弹幕
     */
    @POST("/thewall/completed_task_notice")
    fun getCompletedTaskNoticeFlowable(@Body body : String = "") : Flowable<BaseRsp<List<CompletedTaskNotice>>>

    /**
     * API名称：用户活动面板信息
     */
    @POST("/thewall/time_activity_info")
    fun getUserTimeActivityInfo(@Body body : String = "") : Call<BaseRsp<UserTimeActivityInfoRsp>>

    /**
     * API名称：用户活动面板信息
     */
    @POST("/thewall/time_activity_info")
    fun getUserTimeActivityInfoObservable(@Body body : String = "") : Observable<BaseRsp<UserTimeActivityInfoRsp>>

    /**
     * API名称：用户活动面板信息
     */
    @POST("/thewall/time_activity_info")
    fun getUserTimeActivityInfoFlowable(@Body body : String = "") : Flowable<BaseRsp<UserTimeActivityInfoRsp>>

    /**
     * API名称：领取奖励
     */
    @POST("/thewall/time_activity_prize")
    fun getUserTimeActivityPrize(@Body body : String = "") : Call<BaseRsp<UserTimeActivityPrizeRsp>>

    /**
     * API名称：领取奖励
     */
    @POST("/thewall/time_activity_prize")
    fun getUserTimeActivityPrizeObservable(@Body body : String = "") : Observable<BaseRsp<UserTimeActivityPrizeRsp>>

    /**
     * API名称：领取奖励
     */
    @POST("/thewall/time_activity_prize")
    fun getUserTimeActivityPrizeFlowable(@Body body : String = "") : Flowable<BaseRsp<UserTimeActivityPrizeRsp>>

    /**
     * API名称：跃迁者排名榜API
     */
    @POST("/thewall/rank")
    fun getTheWallRank(@Body body : String = "") : Call<BaseRsp<GetTheWallRankRsp>>

    /**
     * API名称：跃迁者排名榜API
     */
    @POST("/thewall/rank")
    fun getTheWallRankObservable(@Body body : String = "") : Observable<BaseRsp<GetTheWallRankRsp>>

    /**
     * API名称：跃迁者排名榜API
     */
    @POST("/thewall/rank")
    fun getTheWallRankFlowable(@Body body : String = "") : Flowable<BaseRsp<GetTheWallRankRsp>>

    /**
     * API名称：跃迁者排名榜详情API（单个排行榜的详情）
     */
    @POST("/thewall/rank_item_detail")
    fun getTheWallRankItemDetail(@Body req : GetTheWallRankItemDetailReq) : Call<BaseRsp<List<TheWallRankItemDetail>>>

    /**
     * API名称：跃迁者排名榜详情API（单个排行榜的详情）
     */
    @POST("/thewall/rank_item_detail")
    fun getTheWallRankItemDetailObservable(@Body req : GetTheWallRankItemDetailReq) : Observable<BaseRsp<MutableList<TheWallRankItemDetail>>>

    /**
     * API名称：跃迁者排名榜详情API（单个排行榜的详情）
     */
    @POST("/thewall/rank_item_detail")
    fun getTheWallRankItemDetailFlowable(@Body req : GetTheWallRankItemDetailReq) : Flowable<BaseRsp<List<TheWallRankItemDetail>>>

}
