/*
 * Exposes the wall, rank, notice, task and time-activity endpoints of TheWallService in two call
 * styles per endpoint, all going through the theWallService getter. Callback variants enqueue the
 * request and always hand the caller an envelope: either the server body, or a failed one built
 * with BaseRspCode.Fail when no body arrives or the transport fails. Suspend variants run the
 * blocking execute() on Dispatchers.IO and return the body itself, so their errors reach the
 * caller as exceptions instead. The object holds no mutable state; the getter is the only thing
 * the methods share.
 */
package com.melnerex.apiclient.apis.adcamp.service

import network.EncryptRetrofitClient
import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object TheWallApi {
    /**
     * A custom getter, not a stored value, so retrofit(ApiConfig.getInstance()) and create run
     * again on every access. The !! throws NullPointerException right away, before any request is
     * made, if EncryptRetrofitClient.instance() returns null.
     */
    val theWallService: TheWallService
        get() = EncryptRetrofitClient.instance()!!.retrofit(ApiConfig.getInstance())
            .create(TheWallService::class.java)

    /**
     * Callback-style variants run the call asynchronously with enqueue and return at once. The
     * callback gets the body, or a failed envelope when the response carries none or the call
     * fails; the other methods below follow the same rule.
     */
    fun getBattlefieldReport(callback: (BaseRsp<List<BattlefieldReport>>) -> Unit) {
        // Retrofit runs exactly one of onResponse or onFailure per enqueued call, so the callback
        // fires once per request.
        TheWallApi.theWallService.getBattlefieldReport().enqueue(object : Callback<BaseRsp<List<BattlefieldReport>>> {
            override fun onResponse(call: Call<BaseRsp<List<BattlefieldReport>>>, response: Response<BaseRsp<List<BattlefieldReport>>>) {
                // body() is null for non-2xx responses or an empty body; in that case the callback
                // gets a failed BaseRsp rather than null.
                val rsp = response.body() ?: return callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
                // A non-null body passes through unchanged even if its own code reports a
                // server-side failure, so callers must still check the envelope's code.
                callback(rsp)
            }

            // Transport failures (no connection, timeout, parse errors) end here and the callback
            // gets a failed BaseRsp with the error message.
            override fun onFailure(call: Call<BaseRsp<List<BattlefieldReport>>>, t: Throwable) {
                // t.message can be null, for example for some exceptions without a message, so the
                // empty string keeps the envelope's message non-null.
                callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
            }
        })
    }

    /**
     * Follows the same enqueue pattern with no request arguments. A missing body yields a Fail
     * envelope carrying the HTTP message, such as the status reason phrase.
     */
    fun getCompletedTaskNotice(callback: (BaseRsp<List<CompletedTaskNotice>>) -> Unit) {
        TheWallApi.theWallService.getCompletedTaskNotice().enqueue(object : Callback<BaseRsp<List<CompletedTaskNotice>>> {
            override fun onResponse(call: Call<BaseRsp<List<CompletedTaskNotice>>>, response: Response<BaseRsp<List<CompletedTaskNotice>>>) {
                val rsp = response.body() ?: return callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
                callback(rsp)
            }

            override fun onFailure(call: Call<BaseRsp<List<CompletedTaskNotice>>>, t: Throwable) {
                callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
            }
        })
    }

    /**
     * Follows the same pattern. The list payload is null in a failed envelope, not an empty list,
     * so callers must null-check it before iterating.
     */
    fun getNotice(callback: (BaseRsp<List<TheWallNotice>>) -> Unit) {
        TheWallApi.theWallService.getNotice().enqueue(object : Callback<BaseRsp<List<TheWallNotice>>> {
            override fun onResponse(call: Call<BaseRsp<List<TheWallNotice>>>, response: Response<BaseRsp<List<TheWallNotice>>>) {
                val rsp = response.body() ?: return callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
                callback(rsp)
            }

            override fun onFailure(call: Call<BaseRsp<List<TheWallNotice>>>, t: Throwable) {
                callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
            }
        })
    }

    /**
     * Follows the same pattern with a single GetTheWallRankRsp payload instead of a list.
     */
    fun getTheWallRank(callback: (BaseRsp<GetTheWallRankRsp>) -> Unit) {
        TheWallApi.theWallService.getTheWallRank().enqueue(object : Callback<BaseRsp<GetTheWallRankRsp>> {
            override fun onResponse(call: Call<BaseRsp<GetTheWallRankRsp>>, response: Response<BaseRsp<GetTheWallRankRsp>>) {
                val rsp = response.body() ?: return callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
                callback(rsp)
            }

            override fun onFailure(call: Call<BaseRsp<GetTheWallRankRsp>>, t: Throwable) {
                callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
            }
        })
    }

    /**
     * Passes req unchanged to the service method, which decides how it is encoded. This method
     * applies no validation or defaults.
     */
    fun getTheWallRankItemDetail(req: GetTheWallRankItemDetailReq, callback: (BaseRsp<List<TheWallRankItemDetail>>) -> Unit) {
        TheWallApi.theWallService.getTheWallRankItemDetail(req).enqueue(object : Callback<BaseRsp<List<TheWallRankItemDetail>>> {
            override fun onResponse(call: Call<BaseRsp<List<TheWallRankItemDetail>>>, response: Response<BaseRsp<List<TheWallRankItemDetail>>>) {
                val rsp = response.body() ?: return callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
                callback(rsp)
            }

            override fun onFailure(call: Call<BaseRsp<List<TheWallRankItemDetail>>>, t: Throwable) {
                callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
            }
        })
    }

    /**
     * Uses the paged envelope BasePageRsp, so its failure value is built differently from the
     * BaseRsp ones above.
     */
    fun getUserTaskList(req: GetUserTaskListReq, callback: (BasePageRsp<GetUserTaskListRsp>) -> Unit) {
        TheWallApi.theWallService.getUserTaskList(req).enqueue(object : Callback<BasePageRsp<GetUserTaskListRsp>> {
            override fun onResponse(call: Call<BasePageRsp<GetUserTaskListRsp>>, response: Response<BasePageRsp<GetUserTaskListRsp>>) {
                // The failed page envelope puts null in the data slot, then 0 and false in its
                // remaining two fields, unlike BaseRsp, which fills two empty strings before its
                // null.
                val rsp = response.body() ?: return callback(BasePageRsp(BaseRspCode.Fail.value, response.message(), false, null, 0, false))
                callback(rsp)
            }

            override fun onFailure(call: Call<BasePageRsp<GetUserTaskListRsp>>, t: Throwable) {
                // Mirrors onResponse, using the throwable's message or an empty string in place of
                // response.message().
                callback(BasePageRsp(BaseRspCode.Fail.value, t.message ?: "", false, null, 0, false))
            }
        })
    }

    /**
     * Follows the same callback pattern with a single UserTheWallInfoRsp payload.
     */
    fun getUserTheWallInfo(callback: (BaseRsp<UserTheWallInfoRsp>) -> Unit) {
        TheWallApi.theWallService.getUserTheWallInfo().enqueue(object : Callback<BaseRsp<UserTheWallInfoRsp>> {
            override fun onResponse(call: Call<BaseRsp<UserTheWallInfoRsp>>, response: Response<BaseRsp<UserTheWallInfoRsp>>) {
                val rsp = response.body() ?: return callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
                callback(rsp)
            }

            override fun onFailure(call: Call<BaseRsp<UserTheWallInfoRsp>>, t: Throwable) {
                callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
            }
        })
    }

    /**
     * Follows the same pattern. The callback runs on whatever thread Retrofit delivers callbacks
     * on; nothing here switches threads.
     */
    fun getUserTimeActivityInfo(callback: (BaseRsp<UserTimeActivityInfoRsp>) -> Unit) {
        TheWallApi.theWallService.getUserTimeActivityInfo().enqueue(object : Callback<BaseRsp<UserTimeActivityInfoRsp>> {
            override fun onResponse(call: Call<BaseRsp<UserTimeActivityInfoRsp>>, response: Response<BaseRsp<UserTimeActivityInfoRsp>>) {
                val rsp = response.body() ?: return callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
                callback(rsp)
            }

            override fun onFailure(call: Call<BaseRsp<UserTimeActivityInfoRsp>>, t: Throwable) {
                callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
            }
        })
    }

    /**
     * This is the last callback variant. The suspend functions below cover the same nine endpoints
     * with the same service calls.
     */
    fun getUserTimeActivityPrize(callback: (BaseRsp<UserTimeActivityPrizeRsp>) -> Unit) {
        TheWallApi.theWallService.getUserTimeActivityPrize().enqueue(object : Callback<BaseRsp<UserTimeActivityPrizeRsp>> {
            override fun onResponse(call: Call<BaseRsp<UserTimeActivityPrizeRsp>>, response: Response<BaseRsp<UserTimeActivityPrizeRsp>>) {
                val rsp = response.body() ?: return callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
                callback(rsp)
            }

            override fun onFailure(call: Call<BaseRsp<UserTimeActivityPrizeRsp>>, t: Throwable) {
                callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
            }
        })
    }

    /**
     * execute() blocks until the response arrives, which is why it is wrapped in
     * withContext(Dispatchers.IO). Unlike the callback variant, a transport failure throws the
     * IOException from execute(), and a non-2xx or empty response makes body()!! throw
     * NullPointerException, so callers need try/catch rather than checking a Fail envelope.
     */
    suspend fun getBattlefieldReport(): BaseRsp<List<BattlefieldReport>> {
        return withContext(Dispatchers.IO) {
            theWallService.getBattlefieldReport().execute().body()!!
        }
    }

    /**
     * Follows the same pattern. A server-side failure that still returns a 2xx body comes back as
     * a normal envelope, not as an exception.
     */
    suspend fun getCompletedTaskNotice(): BaseRsp<List<CompletedTaskNotice>> {
        return withContext(Dispatchers.IO) {
            theWallService.getCompletedTaskNotice().execute().body()!!
        }
    }

    /**
     * Each suspend call reads theWallService again, so it picks up whatever
     * ApiConfig.getInstance() supplies at that moment.
     */
    suspend fun getNotice(): BaseRsp<List<TheWallNotice>> {
        return withContext(Dispatchers.IO) {
            theWallService.getNotice().execute().body()!!
        }
    }

    /**
     * Follows the same blocking pattern. Cancelling the calling coroutine does not interrupt
     * execute() once it has started.
     */
    suspend fun getTheWallRank(): BaseRsp<GetTheWallRankRsp> {
        return withContext(Dispatchers.IO) {
            theWallService.getTheWallRank().execute().body()!!
        }
    }

    /**
     * req is forwarded exactly as in the callback variant. Only error reporting differs between
     * the two styles.
     */
    suspend fun getTheWallRankItemDetail(req: GetTheWallRankItemDetailReq): BaseRsp<List<TheWallRankItemDetail>> {
        return withContext(Dispatchers.IO) {
            theWallService.getTheWallRankItemDetail(req).execute().body()!!
        }
    }

    /**
     * The paged response is returned as is. No failed BasePageRsp is built here, so errors surface
     * only as exceptions.
     */
    suspend fun getUserTaskList(req: GetUserTaskListReq): BasePageRsp<GetUserTaskListRsp> {
        return withContext(Dispatchers.IO) {
            theWallService.getUserTaskList(req).execute().body()!!
        }
    }

    /**
     * Follows the same pattern for the user's wall info.
     */
    suspend fun getUserTheWallInfo(): BaseRsp<UserTheWallInfoRsp> {
        return withContext(Dispatchers.IO) {
            theWallService.getUserTheWallInfo().execute().body()!!
        }
    }

    /**
     * Follows the same pattern for the time-activity info.
     */
    suspend fun getUserTimeActivityInfo(): BaseRsp<UserTimeActivityInfoRsp> {
        return withContext(Dispatchers.IO) {
            theWallService.getUserTimeActivityInfo().execute().body()!!
        }
    }

    /**
     * Follows the same pattern for the time-activity prize. A missing body throws instead of
     * returning an envelope with a null payload.
     */
    suspend fun getUserTimeActivityPrize(): BaseRsp<UserTimeActivityPrizeRsp> {
        return withContext(Dispatchers.IO) {
            theWallService.getUserTimeActivityPrize().execute().body()!!
        }
    }
}
