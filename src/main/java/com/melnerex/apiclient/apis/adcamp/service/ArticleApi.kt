/*
 * Wraps the ArticleService Retrofit interface so that each endpoint can be called in two ways:
 * with a callback, or as a suspend function. Every wrapper first gets a fresh service proxy from
 * getArticleService() and then sends exactly one request. The callback forms never throw.
 * Transport errors and HTTP errors are both turned into a BaseRsp carrying BaseRspCode.Fail, so
 * the caller only has to handle one shape. The suspend forms instead run a blocking call on the IO
 * dispatcher and hand back the parsed body directly, so failures reach the caller as exceptions.
 */
package com.melnerex.apiclient.apis.adcamp.service

import network.EncryptRetrofitClient
import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.ApplyTheTaskRsp
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CompleteTheTaskRsp
import com.melnerex.apiclient.apis.adcamp.models.DoTheTaskReq
import com.melnerex.apiclient.apis.adcamp.models.DoubleRewardReq
import com.melnerex.apiclient.apis.adcamp.models.GetMorProfitStrategyRsp
import com.melnerex.apiclient.apis.adcamp.models.GetSearchWordOptimizePrizeReq
import com.melnerex.apiclient.apis.adcamp.models.MorProfitTaskListClassifyDTO
import com.melnerex.apiclient.apis.adcamp.models.ReceiveBrowserRewardRep
import com.melnerex.apiclient.apis.adcamp.models.ReceiveBrowserRewardRsp
import com.melnerex.apiclient.apis.adcamp.models.ReportBrowsingHistoryReq
import com.melnerex.apiclient.apis.adcamp.models.ReportBrowsingHistoryRsp
import com.melnerex.apiclient.apis.adcamp.models.SearchWordOptimizeReq
import com.melnerex.apiclient.apis.adcamp.models.SearchWordOptimizeRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A stateless singleton: it holds no fields and caches nothing, so its methods can be called in
 * any order and from any thread that may start a Retrofit call.
 */
object ArticleApi {

    /**
     * Without this JvmName, the Kotlin getter for articleService would compile to
     * getArticleService(), which would clash on the JVM with the function of the same name below.
     * Reading this property builds a new service on every access.
     */
    @get:JvmName("articleServiceProperty")
    val articleService: ArticleService get() = getArticleService()

    /**
     * Builds a new ArticleService proxy on every call from the Retrofit instance that
     * EncryptRetrofitClient returns for ApiConfig. Every wrapper below goes through here.
     */
    fun getArticleService(): ArticleService {
        // The !! throws NullPointerException if instance() returns null, and that happens before
        // any request is created.
        return EncryptRetrofitClient.instance()!!.retrofit(
            ApiConfig.getInstance()
        ).create(ArticleService::class.java)
    }

    /**
     * Sends the request with enqueue, so this returns at once and the callback runs later, exactly
     * once, from either onResponse or onFailure.
     */
    fun applyTheTask(req: DoTheTaskReq, callback: (BaseRsp<ApplyTheTaskRsp>)->Unit){
        getArticleService().applyTheTask(req).enqueue(object : Callback<BaseRsp<ApplyTheTaskRsp>> {
            override fun onResponse(call: Call<BaseRsp<ApplyTheTaskRsp>>, response: Response<BaseRsp<ApplyTheTaskRsp>>) {
                // body() is null for non-2xx responses, so for HTTP errors the callback gets a
                // failed BaseRsp instead.
                response.body()?.let {
                    callback(it)
                } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
            }

            // On a network or conversion failure the callback gets a failed BaseRsp with the error
            // message.
            override fun onFailure(call: Call<BaseRsp<ApplyTheTaskRsp>>, t: Throwable) {
                // Example: if the connection times out, t is the timeout exception and its message
                // goes into the failed BaseRsp. If that message is null, the message field becomes
                // an empty string instead.
                callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
            }
        })
    }
    /**
     * Suspend counterpart of the callback form. Any exception from execute(), such as an
     * IOException, propagates to the caller instead of becoming a failed BaseRsp.
     */
    suspend fun applyTheTask(req: DoTheTaskReq): BaseRsp<ApplyTheTaskRsp>{
        return withContext(Dispatchers.IO){
            // execute() blocks, which is why it is wrapped in Dispatchers.IO. For a non-2xx
            // response body() is null, so the !! throws NullPointerException rather than returning
            // a Fail response.
            getArticleService().applyTheTask(req).execute().body()!!
        }
    }

    /**
     * Follows the same pattern as applyTheTask and takes the same DoTheTaskReq, but calls the
     * service's completeTheTask endpoint and parses CompleteTheTaskRsp.
     */
    fun completeTheTask(req: DoTheTaskReq, callback: (BaseRsp<CompleteTheTaskRsp>)->Unit){
        getArticleService().completeTheTask(req).enqueue(object : Callback<BaseRsp<CompleteTheTaskRsp>> {
            override fun onResponse(call: Call<BaseRsp<CompleteTheTaskRsp>>, response: Response<BaseRsp<CompleteTheTaskRsp>>) {
                response.body()?.let {
                    callback(it)
                } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
            }

            override fun onFailure(call: Call<BaseRsp<CompleteTheTaskRsp>>, t: Throwable) {
                callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
            }
        })
    }
    /**
     * Blocks on the IO dispatcher. Network errors and a missing body both surface as exceptions
     * here.
     */
    suspend fun completeTheTask(req: DoTheTaskReq): BaseRsp<CompleteTheTaskRsp>{
        return withContext(Dispatchers.IO){
            getArticleService().completeTheTask(req).execute().body()!!
        }
    }

    /**
     * The payload type is Any, so any data the server returns reaches the callback without a typed
     * model, and the caller must cast it.
     */
    fun doubleReward(req: DoubleRewardReq, callback: (BaseRsp<Any>)->Unit){
        getArticleService().doubleReward(req).enqueue(object : Callback<BaseRsp<Any>> {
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
    /**
     * The payload type is Any, as in the callback form. A non-2xx response throws at the !! below.
     */
    suspend fun doubleReward(req: DoubleRewardReq): BaseRsp<Any>{
        return withContext(Dispatchers.IO){
            getArticleService().doubleReward(req).execute().body()!!
        }
    }

    /**
     * Takes no request object. On success the payload is a list of strings, and on failure the
     * data slot of the BaseRsp is null.
     */
    fun getHotWord(callback: (BaseRsp<List<String>>)->Unit){
        getArticleService().getHotWord().enqueue(object : Callback<BaseRsp<List<String>>> {
            override fun onResponse(call: Call<BaseRsp<List<String>>>, response: Response<BaseRsp<List<String>>>) {
                response.body()?.let {
                    callback(it)
                } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
            }

            override fun onFailure(call: Call<BaseRsp<List<String>>>, t: Throwable) {
                callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
            }
        })
    }
    /**
     * Suspend form of getHotWord. The service call takes no arguments, so only the transport or
     * the HTTP status can make it fail.
     */
    suspend fun getHotWord(): BaseRsp<List<String>>{
        return withContext(Dispatchers.IO){
            getArticleService().getHotWord().execute().body()!!
        }
    }

    /**
     * Takes no request object. Failure handling is identical to the other callback wrappers: a
     * missing body falls back to the HTTP reason phrase from response.message().
     */
    fun getMorProfitStrategy(callback: (BaseRsp<GetMorProfitStrategyRsp>)->Unit){
        getArticleService().getMorProfitStrategy().enqueue(object : Callback<BaseRsp<GetMorProfitStrategyRsp>> {
            override fun onResponse(call: Call<BaseRsp<GetMorProfitStrategyRsp>>, response: Response<BaseRsp<GetMorProfitStrategyRsp>>) {
                response.body()?.let {
                    callback(it)
                } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
            }

            override fun onFailure(call: Call<BaseRsp<GetMorProfitStrategyRsp>>, t: Throwable) {
                callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
            }
        })
    }
    /**
     * Returns the strategy body. A 4xx or 5xx reply throws NullPointerException at the !! instead
     * of returning BaseRspCode.Fail.
     */
    suspend fun getMorProfitStrategy(): BaseRsp<GetMorProfitStrategyRsp>{
        return withContext(Dispatchers.IO){
            getArticleService().getMorProfitStrategy().execute().body()!!
        }
    }

    /**
     * The payload is a list of MorProfitTaskListClassifyDTO. On any failure, the BaseRsp built
     * below carries null data rather than an empty list, so callers must check for null.
     */
    fun getMorProfitTaskList(callback: (BaseRsp<List<MorProfitTaskListClassifyDTO>>)->Unit){
        getArticleService().getMorProfitTaskList().enqueue(object : Callback<BaseRsp<List<MorProfitTaskListClassifyDTO>>> {
            override fun onResponse(call: Call<BaseRsp<List<MorProfitTaskListClassifyDTO>>>, response: Response<BaseRsp<List<MorProfitTaskListClassifyDTO>>>) {
                response.body()?.let {
                    callback(it)
                } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
            }

            override fun onFailure(call: Call<BaseRsp<List<MorProfitTaskListClassifyDTO>>>, t: Throwable) {
                callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
            }
        })
    }
    /**
     * Suspend form of getMorProfitTaskList. It throws instead of returning a Fail response.
     */
    suspend fun getMorProfitTaskList(): BaseRsp<List<MorProfitTaskListClassifyDTO>>{
        return withContext(Dispatchers.IO){
            getArticleService().getMorProfitTaskList().execute().body()!!
        }
    }

    /**
     * Like doubleReward, the payload is untyped (Any). The request body is the
     * GetSearchWordOptimizePrizeReq passed in.
     */
    fun getSearchWordOptimizePrize(req: GetSearchWordOptimizePrizeReq, callback: (BaseRsp<Any>)->Unit){
        getArticleService().getSearchWordOptimizePrize(req).enqueue(object : Callback<BaseRsp<Any>> {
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
    /**
     * Blocks on the IO dispatcher, and a missing body throws at the !!.
     */
    suspend fun getSearchWordOptimizePrize(req: GetSearchWordOptimizePrizeReq): BaseRsp<Any>{
        return withContext(Dispatchers.IO){
            getArticleService().getSearchWordOptimizePrize(req).execute().body()!!
        }
    }

    /**
     * The request type is named ReceiveBrowserRewardRep, while the reply is
     * ReceiveBrowserRewardRsp. Both names are used here as declared.
     */
    fun receiveBrowserReward(req: ReceiveBrowserRewardRep, callback: (BaseRsp<ReceiveBrowserRewardRsp>)->Unit){
        getArticleService().receiveBrowserReward(req).enqueue(object : Callback<BaseRsp<ReceiveBrowserRewardRsp>> {
            override fun onResponse(call: Call<BaseRsp<ReceiveBrowserRewardRsp>>, response: Response<BaseRsp<ReceiveBrowserRewardRsp>>) {
                response.body()?.let {
                    callback(it)
                } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
            }

            override fun onFailure(call: Call<BaseRsp<ReceiveBrowserRewardRsp>>, t: Throwable) {
                callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
            }
        })
    }
    /**
     * Here the parameter is called rep rather than req. It is forwarded unchanged to the service.
     */
    suspend fun receiveBrowserReward(rep: ReceiveBrowserRewardRep): BaseRsp<ReceiveBrowserRewardRsp>{
        return withContext(Dispatchers.IO){
            getArticleService().receiveBrowserReward(rep).execute().body()!!
        }
    }

    /**
     * Delivers the ReportBrowsingHistoryRsp body on success. Otherwise it delivers a Fail BaseRsp
     * whose message is the HTTP reason phrase or the throwable's message.
     */
    fun reportArticleBrowsingHistory(req: ReportBrowsingHistoryReq, callback: (BaseRsp<ReportBrowsingHistoryRsp>)->Unit){
        getArticleService().reportArticleBrowsingHistory(req).enqueue(object : Callback<BaseRsp<ReportBrowsingHistoryRsp>> {
            override fun onResponse(call: Call<BaseRsp<ReportBrowsingHistoryRsp>>, response: Response<BaseRsp<ReportBrowsingHistoryRsp>>) {
                response.body()?.let {
                    callback(it)
                } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
            }

            override fun onFailure(call: Call<BaseRsp<ReportBrowsingHistoryRsp>>, t: Throwable) {
                callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
            }
        })
    }
    /**
     * Suspend form of reportArticleBrowsingHistory. Cancelling the coroutine does not interrupt
     * execute() once it is blocking.
     */
    suspend fun reportArticleBrowsingHistory(req: ReportBrowsingHistoryReq): BaseRsp<ReportBrowsingHistoryRsp>{
        return withContext(Dispatchers.IO){
            getArticleService().reportArticleBrowsingHistory(req).execute().body()!!
        }
    }

    /**
     * This is the last callback wrapper, and it has the same contract as the rest: exactly one
     * callback invocation and no exceptions thrown.
     */
    fun searchWordOptimize(req: SearchWordOptimizeReq, callback: (BaseRsp<SearchWordOptimizeRsp>)->Unit){
        getArticleService().searchWordOptimize(req).enqueue(object : Callback<BaseRsp<SearchWordOptimizeRsp>> {
            override fun onResponse(call: Call<BaseRsp<SearchWordOptimizeRsp>>, response: Response<BaseRsp<SearchWordOptimizeRsp>>) {
                response.body()?.let {
                    callback(it)
                } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
            }

            override fun onFailure(call: Call<BaseRsp<SearchWordOptimizeRsp>>, t: Throwable) {
                callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
            }
        })
    }
    /**
     * Returns the parsed SearchWordOptimizeRsp wrapped in BaseRsp.
     */
    suspend fun searchWordOptimize(req: SearchWordOptimizeReq): BaseRsp<SearchWordOptimizeRsp>{
        return withContext(Dispatchers.IO){
            // An IOException from execute() or a NullPointerException from a null body is what the
            // caller sees on failure.
            getArticleService().searchWordOptimize(req).execute().body()!!
        }
    }
}
