/*
 * Exposes the answer and PK endpoints of AnswerService in two forms that follow one path: each
 * request method first gets a service proxy through getAnswerService, which reads the
 * EncryptRetrofitClient singleton and ApiConfig, then issues one call. The callback forms enqueue
 * the call and reduce its outcome to a single BaseRsp, building a Fail one when the transport
 * fails or no body arrives. The suspend forms run the blocking execute() on Dispatchers.IO and
 * return the body directly, so errors reach the caller as exceptions. No state is kept between
 * calls, and the two forms of each endpoint share a name and differ only in parameters.
 */
package com.melnerex.apiclient.apis.adcamp.service

import network.EncryptRetrofitClient
import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each request method repeats one of two templates, so a change to error handling has to be made
 * in every copy of the callback body or the suspend body.
 */
object AnswerApi {
    /**
     * The same enqueue pattern repeats below: the callback fires once, with the server's BaseRsp
     * or, on a transport failure or a missing body, a failed one.
     */
    fun getAnswerPrize(req: GetAnswerPrizeReq, callback: (BaseRsp<GetAnswerPrizeRsp>) -> Unit) {
        // An exception from getAnswerService is thrown here, before enqueue, so it reaches the
        // caller directly and never reaches the callback.
        getAnswerService().getAnswerPrize(req).enqueue(object : Callback<BaseRsp<GetAnswerPrizeRsp>> {
            override fun onFailure(call: Call<BaseRsp<GetAnswerPrizeRsp>>, t: Throwable) {
                // An exception with no message yields an empty message string; the code is
                // BaseRspCode.Fail.value and the remaining fields are false, two empty strings and
                // null, so no payload is present.
                callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
            }

            override fun onResponse(call: Call<BaseRsp<GetAnswerPrizeRsp>>, response: Response<BaseRsp<GetAnswerPrizeRsp>>) {
                // Without a body (an error status or an empty reply) the callback gets a failed
                // BaseRsp carrying the status message.
                response.body()?.let {
                    callback(it)
                } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
            }

        })
    }

    /**
     * A property named answerService would get a getter compiled to getAnswerService(), the same
     * JVM signature as the function below; renaming the getter to answerServiceProperty avoids
     * that clash while both stay callable from Kotlin.
     */
    @get:JvmName("answerServiceProperty")
    val answerService: AnswerService get() = getAnswerService()

    /**
     * The !! requires EncryptRetrofitClient to be set up before any request, otherwise a
     * NullPointerException is thrown on the calling thread; ApiConfig.getInstance() is read again
     * at every request.
     */
    fun getAnswerService(): AnswerService =
            EncryptRetrofitClient.getInstance()!!.retrofit(ApiConfig.getInstance()).create(AnswerService::class.java)

    fun getMatchUserInfo(callback: (BaseRsp<MatchUserInfo>) -> Unit) {
        getAnswerService().getMatchUserInfo().enqueue(object : Callback<BaseRsp<MatchUserInfo>> {
            override fun onFailure(call: Call<BaseRsp<MatchUserInfo>>, t: Throwable) {
                callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
            }

            override fun onResponse(call: Call<BaseRsp<MatchUserInfo>>, response: Response<BaseRsp<MatchUserInfo>>) {
                // A 2xx reply whose body was deserialised is passed through unchanged, even when
                // its own code reports a failure; only a missing body produces the local Fail
                // response.
                response.body()?.let {
                    callback(it)
                } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
            }

        })
    }

    fun getPKLevelSettle(req: GetPKLevelSettleReq, callback: (BaseRsp<GetPKLevelSettleRsp>) -> Unit) {
        getAnswerService().getPKLevelSettle(req).enqueue(object : Callback<BaseRsp<GetPKLevelSettleRsp>> {
            override fun onFailure(call: Call<BaseRsp<GetPKLevelSettleRsp>>, t: Throwable) {
                callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
            }

            override fun onResponse(call: Call<BaseRsp<GetPKLevelSettleRsp>>, response: Response<BaseRsp<GetPKLevelSettleRsp>>) {
                response.body()?.let {
                    callback(it)
                } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
            }

        })
    }

    fun getPKSettle(req: GetPKSettleReq, callback: (BaseRsp<GetPKSettleRsp>) -> Unit) {
        getAnswerService().getPKSettle(req).enqueue(object : Callback<BaseRsp<GetPKSettleRsp>> {
            override fun onFailure(call: Call<BaseRsp<GetPKSettleRsp>>, t: Throwable) {
                callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
            }

            override fun onResponse(call: Call<BaseRsp<GetPKSettleRsp>>, response: Response<BaseRsp<GetPKSettleRsp>>) {
                response.body()?.let {
                    callback(it)
                } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
            }

        })
    }

    fun getRank(req: GetAnswerRankReq, callback: (BaseRsp<GetAnswerRankRsp>) -> Unit) {
        getAnswerService().getRank(req).enqueue(object : Callback<BaseRsp<GetAnswerRankRsp>> {
            override fun onFailure(call: Call<BaseRsp<GetAnswerRankRsp>>, t: Throwable) {
                callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
            }

            override fun onResponse(call: Call<BaseRsp<GetAnswerRankRsp>>, response: Response<BaseRsp<GetAnswerRankRsp>>) {
                response.body()?.let {
                    callback(it)
                } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
            }

        })
    }

    /**
     * The payload is a list: an empty list from the server is passed through as is, while the
     * local Fail responses carry null rather than an empty list.
     */
    fun getTaskEarnNotice(callback: (BaseRsp<List<TaskEarnNotice>>) -> Unit) {
        getAnswerService().getTaskEarnNotice().enqueue(object : Callback<BaseRsp<List<TaskEarnNotice>>> {
            override fun onFailure(call: Call<BaseRsp<List<TaskEarnNotice>>>, t: Throwable) {
                callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
            }

            override fun onResponse(call: Call<BaseRsp<List<TaskEarnNotice>>>, response: Response<BaseRsp<List<TaskEarnNotice>>>) {
                response.body()?.let {
                    callback(it)
                } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
            }

        })
    }

    fun getUserAnswerInfo(callback: (BaseRsp<UserAnswerInfoRsp>) -> Unit) {
        getAnswerService().getUserAnswerInfo().enqueue(object : Callback<BaseRsp<UserAnswerInfoRsp>> {
            override fun onFailure(call: Call<BaseRsp<UserAnswerInfoRsp>>, t: Throwable) {
                callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
            }

            override fun onResponse(call: Call<BaseRsp<UserAnswerInfoRsp>>, response: Response<BaseRsp<UserAnswerInfoRsp>>) {
                response.body()?.let {
                    callback(it)
                } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
            }

        })
    }

    /**
     * The payload type is Any, so callers get an untyped data field; the failure branches build
     * the same Fail response as the typed endpoints.
     */
    fun reduceHP(callback: (BaseRsp<Any>) -> Unit) {
        getAnswerService().reduceHP().enqueue(object : Callback<BaseRsp<Any>> {
            override fun onFailure(call: Call<BaseRsp<Any>>, t: Throwable) {
                callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
            }

            override fun onResponse(call: Call<BaseRsp<Any>>, response: Response<BaseRsp<Any>>) {
                response.body()?.let {
                    callback(it)
                } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
            }

        })
    }

    /**
     * Overloads the callback getAnswerPrize; Kotlin picks this one when no callback lambda is
     * passed, and it can only be called from a coroutine or another suspend function.
     */
    suspend fun getAnswerPrize(req: GetAnswerPrizeReq): BaseRsp<GetAnswerPrizeRsp> {
        // execute() blocks its thread, so it runs on Dispatchers.IO; the calling coroutine
        // suspends until the reply is read and then resumes on its own dispatcher.
        return withContext(Dispatchers.IO) {
            // Unlike the callback form, nothing is turned into a Fail BaseRsp: an IOException from
            // execute() propagates to the caller, and a non-2xx reply leaves body() null, so the
            // !! throws NullPointerException.
            getAnswerService().getAnswerPrize(req).execute().body()!!
        }
    }

    suspend fun getMatchUserInfo(): BaseRsp<MatchUserInfo> {
        return withContext(Dispatchers.IO) {
            getAnswerService().getMatchUserInfo().execute().body()!!
        }
    }

    suspend fun getPKLevelSettle(req: GetPKLevelSettleReq): BaseRsp<GetPKLevelSettleRsp> {
        return withContext(Dispatchers.IO) {
            getAnswerService().getPKLevelSettle(req).execute().body()!!
        }
    }

    suspend fun getPKSettle(req: GetPKSettleReq): BaseRsp<GetPKSettleRsp> {
        return withContext(Dispatchers.IO) {
            getAnswerService().getPKSettle(req).execute().body()!!
        }
    }

    suspend fun getRank(req: GetAnswerRankReq): BaseRsp<GetAnswerRankRsp> {
        return withContext(Dispatchers.IO) {
            getAnswerService().getRank(req).execute().body()!!
        }
    }

    /**
     * A reply carrying an empty list returns normally; only a missing body throws.
     */
    suspend fun getTaskEarnNotice(): BaseRsp<List<TaskEarnNotice>> {
        return withContext(Dispatchers.IO) {
            getAnswerService().getTaskEarnNotice().execute().body()!!
        }
    }

    suspend fun getUserAnswerInfo(): BaseRsp<UserAnswerInfoRsp> {
        return withContext(Dispatchers.IO) {
            getAnswerService().getUserAnswerInfo().execute().body()!!
        }
    }

    suspend fun reduceHP(): BaseRsp<Any> {
        return withContext(Dispatchers.IO) {
            // Errors reach the caller as exceptions here, so a try/catch around this call plays
            // the part of the Fail branches in the callback form of reduceHP.
            getAnswerService().reduceHP().execute().body()!!
        }
    }
}
