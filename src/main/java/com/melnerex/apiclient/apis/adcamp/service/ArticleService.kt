/*
 * Declares the Retrofit calls for the article task and reward flow: applying for and completing a
 * task, doubling or claiming rewards, hot and optimised search words, and reporting what was read.
 * Each is a POST answered by a BaseRsp envelope. Calls without a request model post the default
 * empty-string body. No callback wrapper is shown for this service, so callers enqueue or execute
 * the returned Call themselves.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.ApplyTheTaskRsp
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CompleteTheTaskRsp
import com.melnerex.apiclient.apis.adcamp.models.DoTheTaskReq
import com.melnerex.apiclient.apis.adcamp.models.DoubleRewardReq
import com.melnerex.apiclient.apis.adcamp.models.GetMorProfitStrategyRsp
import com.melnerex.apiclient.apis.adcamp.models.GetSearchWordOptimizePrizeReq
import com.melnerex.apiclient.apis.adcamp.models.MorProfitTaskListClassifyDTO
import com.melnerex.apiclient.apis.adcamp.models.ReceiveBrowserRewardReq
import com.melnerex.apiclient.apis.adcamp.models.ReceiveBrowserRewardRsp
import com.melnerex.apiclient.apis.adcamp.models.ReportBrowsingHistoryReq
import com.melnerex.apiclient.apis.adcamp.models.ReportBrowsingHistoryRsp
import com.melnerex.apiclient.apis.adcamp.models.SearchWordOptimizeReq
import com.melnerex.apiclient.apis.adcamp.models.SearchWordOptimizeRsp
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Endpoints under /article/; paths are derived from the method names.
 */
interface ArticleService {
    /**
     * Takes the same DoTheTaskReq as completeTheTask, so one request object can serve both steps
     * of a task.
     */
    @POST("/article/apply_the_task")
    fun applyTheTask(@Body req : DoTheTaskReq) : Call<BaseRsp<ApplyTheTaskRsp>>

    @POST("/article/complete_the_task")
    fun completeTheTask(@Body req : DoTheTaskReq) : Call<BaseRsp<CompleteTheTaskRsp>>

    /**
     * The payload type is Any, so callers get no typed result and can rely only on the envelope.
     */
    @POST("/article/double_reward")
    fun doubleReward(@Body req : DoubleRewardReq) : Call<BaseRsp<Any>>

    @POST("/article/hot_word")
    fun getHotWord(@Body body : String = "") : Call<BaseRsp<List<String>>>

    @POST("/article/mor_profit_strategy")
    fun getMorProfitStrategy(@Body body : String = "") : Call<BaseRsp<GetMorProfitStrategyRsp>>

    @POST("/article/mor_profit_task_list")
    fun getMorProfitTaskList(@Body body : String = "") : Call<BaseRsp<List<MorProfitTaskListClassifyDTO>>>

    @POST("/article/search_word_optimize_prize")
    fun getSearchWordOptimizePrize(@Body req : GetSearchWordOptimizePrizeReq) : Call<BaseRsp<Any>>

    @POST("/article/receive_browser_reward")
    fun receiveBrowserReward(@Body req : ReceiveBrowserRewardReq) : Call<BaseRsp<ReceiveBrowserRewardRsp>>

    /**
     * This method and reportBrowsingHistory post the same request type to the same path and expect
     * the same response, so either one can be used.
     */
    @POST("/article/report_article_browsing_history")
    fun reportArticleBrowsingHistory(@Body req : ReportBrowsingHistoryReq) : Call<BaseRsp<ReportBrowsingHistoryRsp>>

    @POST("/article/report_article_browsing_history")
    fun reportBrowsingHistory(@Body req : ReportBrowsingHistoryReq) : Call<BaseRsp<ReportBrowsingHistoryRsp>>

    @POST("/article/search_word_optimize")
    fun searchWordOptimize(@Body req : SearchWordOptimizeReq) : Call<BaseRsp<SearchWordOptimizeRsp>>
}
