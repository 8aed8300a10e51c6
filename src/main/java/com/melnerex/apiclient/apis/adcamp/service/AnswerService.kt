/*
 * Declares the answer and PK endpoints as Retrofit POST methods that return BaseRsp-wrapped
 * payloads. Most are Calls that send nothing until the caller runs execute or enqueue; only
 * getTaskEarnNoticeObservable is an RxJava Observable. Endpoints that need input take a typed
 * request object, while the rest send a String body that defaults to empty.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetAnswerPrizeReq
import com.melnerex.apiclient.apis.adcamp.models.GetAnswerPrizeRsp
import com.melnerex.apiclient.apis.adcamp.models.GetAnswerRankReq
import com.melnerex.apiclient.apis.adcamp.models.GetAnswerRankRsp
import com.melnerex.apiclient.apis.adcamp.models.GetPKLevelSettleReq
import com.melnerex.apiclient.apis.adcamp.models.GetPKLevelSettleRsp
import com.melnerex.apiclient.apis.adcamp.models.GetPKSettleReq
import com.melnerex.apiclient.apis.adcamp.models.GetPKSettleRsp
import com.melnerex.apiclient.apis.adcamp.models.MatchUserInfo
import com.melnerex.apiclient.apis.adcamp.models.TaskEarnNotice
import com.melnerex.apiclient.apis.adcamp.models.UserAnswerInfoRsp
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Endpoints under /answer/; paths are derived from the method names.
 */
interface AnswerService {
    @POST("/answer/answer_prize")
    fun getAnswerPrize(@Body req : GetAnswerPrizeReq) : Call<BaseRsp<GetAnswerPrizeRsp>>

    @POST("/answer/match_user_info")
    fun getMatchUserInfo(@Body body : String = "") : Call<BaseRsp<MatchUserInfo>>

    /**
     * The PK level and PK settle endpoints use separate request and response models, so settling a
     * level and settling a match decode differently.
     */
    @POST("/answer/pk_level_settle")
    fun getPKLevelSettle(@Body req : GetPKLevelSettleReq) : Call<BaseRsp<GetPKLevelSettleRsp>>

    @POST("/answer/pk_settle")
    fun getPKSettle(@Body req : GetPKSettleReq) : Call<BaseRsp<GetPKSettleRsp>>

    @POST("/answer/rank")
    fun getRank(@Body req : GetAnswerRankReq) : Call<BaseRsp<GetAnswerRankRsp>>

    @POST("/answer/task_earn_notice")
    fun getTaskEarnNotice(@Body body : String = "") : Call<BaseRsp<List<TaskEarnNotice>>>

    /**
     * Same path as getTaskEarnNotice but declares a MutableList payload instead of a List, so the
     * two variants decode the same response into different declared types.
     */
    @POST("/answer/task_earn_notice")
    fun getTaskEarnNoticeObservable(@Body body : String = "") : Observable<BaseRsp<MutableList<TaskEarnNotice>>>

    @POST("/answer/user_answer_info")
    fun getUserAnswerInfo(@Body body : String = "") : Call<BaseRsp<UserAnswerInfoRsp>>

    /**
     * Declares no payload type, so only the BaseRsp wrapper is usable, and the default empty body
     * sends nothing from the caller unless a string is passed.
     */
    @POST("/answer/reduce_hp")
    fun reduceHP(@Body body : String = "") : Call<BaseRsp<Any>>
}
