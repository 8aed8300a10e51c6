/*
 * Declares the newbie endpoints as a Retrofit interface, whose implementation a Retrofit instance
 * builds at runtime. Each of the four endpoints appears three times, returning a Call, an RxJava
 * Observable or a Flowable, and all three post to the same path and decode the same BaseRsp
 * payload. Changing a path means changing all three.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.NoviceUserTaskDTO
import io.reactivex.Flowable
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Every method defaults its body to an empty string, and Kotlin fills that default in at the call
 * site, so Retrofit's proxy always receives a non-null body. Leading slashes make Retrofit resolve
 * each path against the host root and ignore any path on the base URL. A Call sends nothing until
 * executed or enqueued, and the Rx forms need an RxJava 2 call adapter and send one request per
 * subscription.
 */
interface NewbieService {
    /**
     * API名称：新人任务列表API
     */
    @POST("/newbie/missions")
    fun getNewbieTask(@Body body : String = "") : Call<BaseRsp<List<NoviceUserTaskDTO>>>

    /**
     * API名称：新人任务列表API
     */
    @POST("/newbie/missions")
    fun getNewbieTaskObservable(@Body body : String = "") : Observable<BaseRsp<List<NoviceUserTaskDTO>>>

    /**
     * API名称：新人任务列表API
     */
    @POST("/newbie/missions")
    fun getNewbieTaskFlowable(@Body body : String = "") : Flowable<BaseRsp<List<NoviceUserTaskDTO>>>

    /**
     * API名称：查询是否阅读过邀请攻略 API
     */
    @POST("/newbie/is_read_strategy")
    fun isBrowseStrategy(@Body body : String = "") : Call<BaseRsp<Any>>

    /**
     * API名称：查询是否阅读过邀请攻略 API
     */
    @POST("/newbie/is_read_strategy")
    fun isBrowseStrategyObservable(@Body body : String = "") : Observable<BaseRsp<Any>>

    /**
     * API名称：查询是否阅读过邀请攻略 API
     */
    @POST("/newbie/is_read_strategy")
    fun isBrowseStrategyFlowable(@Body body : String = "") : Flowable<BaseRsp<Any>>

    /**
     * API名称：攻略页奖励领取 API
     */
    @POST("/newbie/read_strategy")
    fun browseStrategy(@Body body : String = "") : Call<BaseRsp<Any>>

    /**
     * API名称：攻略页奖励领取 API
     */
    @POST("/newbie/read_strategy")
    fun browseStrategyObservable(@Body body : String = "") : Observable<BaseRsp<Any>>

    /**
     * API名称：攻略页奖励领取 API
     */
    @POST("/newbie/read_strategy")
    fun browseStrategyFlowable(@Body body : String = "") : Flowable<BaseRsp<Any>>

    /**
     * API名称：邀请面板分享埋点 API
     */
    @POST("/newbie/share")
    fun invitationShare(@Body body : String = "") : Call<BaseRsp<Any>>

    /**
     * API名称：邀请面板分享埋点 API
     */
    @POST("/newbie/share")
    fun invitationShareObservable(@Body body : String = "") : Observable<BaseRsp<Any>>

    /**
     * API名称：邀请面板分享埋点 API
     */
    @POST("/newbie/share")
    fun invitationShareFlowable(@Body body : String = "") : Flowable<BaseRsp<Any>>

}
