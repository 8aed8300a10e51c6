/*
 * Wraps each of the seven AnswerArticleService endpoints in two calling styles: a callback form
 * and a suspend form. Every method first gets a service from getAnswerArticleService, which asks
 * EncryptRetrofitClient to build a Retrofit instance from ApiConfig. The callback forms enqueue
 * the call and always hand the caller a response object. When the server gives no body or the call
 * fails, they build a failed BaseRsp or BasePageRsp. The suspend forms run the blocking execute()
 * on Dispatchers.IO and return the parsed body directly, so errors reach the caller as exceptions
 * instead.
 */
package com.melnerex.apiclient.apis.news.service

import network.EncryptRetrofitClient
import com.melnerex.apiclient.apis.news.ApiConfig
import com.melnerex.apiclient.apis.news.enums.BaseRspCode
import com.melnerex.apiclient.apis.news.models.AnswerArticleCategoryDTO
import com.melnerex.apiclient.apis.news.models.AnswerArticleCategoryReq
import com.melnerex.apiclient.apis.news.models.AnswerArticleCategoryRsp
import com.melnerex.apiclient.apis.news.models.AnswerArticleQuestionDTO
import com.melnerex.apiclient.apis.news.models.AnswerArticleQuestionReq
import com.melnerex.apiclient.apis.news.models.AnswerArticleSearchCategoryReq
import com.melnerex.apiclient.apis.news.models.AnswerArticleTagDTO
import com.melnerex.apiclient.apis.news.models.AnswerLog
import com.melnerex.apiclient.apis.news.models.AnswerQuesionLogReq
import com.melnerex.apiclient.apis.news.models.AnswerQuestionsReq
import com.melnerex.apiclient.apis.news.models.BasePageRsp
import com.melnerex.apiclient.apis.news.models.BaseRsp
import com.melnerex.apiclient.apis.news.models.GetCategoriesByTagReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * This object has no fields and keeps no state between calls; each request builds its own service
 * instance.
 */
object AnswerArticleApi {


    /**
     * The service is rebuilt on every call, not cached. getInstance() is force-unwrapped, so a
     * null client throws NullPointerException before any request is sent.
     */
    fun getAnswerArticleService(): AnswerArticleService{
        return EncryptRetrofitClient.getInstance()!!.createRetrofit(ApiConfig.getInstance()).create(AnswerArticleService::class.java)
    }

    /**
     * Returns at once. The result arrives later through callback, which Retrofit calls once per
     * request, from either onResponse or onFailure.
     */
    fun getCategories(req: AnswerArticleCategoryReq, callback: ((rsp: BaseRsp<AnswerArticleCategoryRsp>) -> Unit)){
        getAnswerArticleService().getCategories(req).enqueue(object: Callback<BaseRsp<AnswerArticleCategoryRsp>>{
            override fun onResponse(
                call: Call<BaseRsp<AnswerArticleCategoryRsp>>,
                response: Response<BaseRsp<AnswerArticleCategoryRsp>>
            ) {
                // A non-2xx response or an empty body gives no body; callback then gets a failed
                // BaseRsp with the status message.
                response.body()?.let(callback) ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))

            }

            // Network and conversion failures end here and reach callback as a failed BaseRsp. The
            // callback variants below follow the same rule.
            override fun onFailure(call: Call<BaseRsp<AnswerArticleCategoryRsp>>, t: Throwable) {
                // Example: a connect timeout whose Throwable message is null gives callback
                // BaseRsp(Fail.value, "", false, "", "", null). The elvis keeps the message
                // argument non-null.
                callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
            }
        })
    }

    /**
     * The payload type is Any, so callers must cast whatever the converter produced before using
     * it.
     */
    fun answerQuestions(req: AnswerQuestionsReq, callback: ((rsp: BaseRsp<Any>) -> Unit)) {
        getAnswerArticleService().answerQuestions(req).enqueue(object :Callback<BaseRsp<Any>>{
            override fun onResponse(
                call: Call<BaseRsp<Any>>,
                response: Response<BaseRsp<Any>>
            ) {
                // Example: an HTTP 500 with reason phrase "Internal Server Error" has no body()
                // here. Callback then receives a failed BaseRsp carrying that phrase.
                response.body()?.let(callback) ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
            }

            override fun onFailure(call: Call<BaseRsp<Any>>, t: Throwable) {
                callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
            }

        })
    }

    /**
     * This returns a paged result, so both failure paths build BasePageRsp, not BaseRsp.
     */
    fun getAnswerQuesionLog(req: AnswerQuesionLogReq, callback: ((rsp: BasePageRsp<AnswerLog>) -> Unit)){
        getAnswerArticleService().getAnswerQuesionLog(req).enqueue(object: Callback<BasePageRsp<AnswerLog>>{
            override fun onResponse(
                call: Call<BasePageRsp<AnswerLog>>,
                response: Response<BasePageRsp<AnswerLog>>
            ) {
                // The failed BasePageRsp takes a different argument shape from BaseRsp: after the
                // message and false come null, 0 and false.
                response.body()?.let(callback) ?: callback(BasePageRsp(BaseRspCode.Fail.value, response.message(), false, null, 0, false))
            }

            override fun onFailure(call: Call<BasePageRsp<AnswerLog>>, t: Throwable) {
                callback(BasePageRsp(BaseRspCode.Fail.value, t.message ?: "", false, null, 0, false))
            }
        })
    }

    /**
     * Same callback pattern as getAnswerQuesionLog, with category items as the page type.
     */
    fun getCategoriesByTag(req: GetCategoriesByTagReq, callback: ((rsp: BasePageRsp<AnswerArticleCategoryDTO>) -> Unit)){
        getAnswerArticleService().getCategoriesByTag(req).enqueue(object : Callback<BasePageRsp<AnswerArticleCategoryDTO>>{
            override fun onResponse(
                call: Call<BasePageRsp<AnswerArticleCategoryDTO>>,
                response: Response<BasePageRsp<AnswerArticleCategoryDTO>>
            ) {
                response.body()?.let(callback) ?: callback(BasePageRsp(BaseRspCode.Fail.value, response.message(), false, null, 0, false))
            }

            override fun onFailure(call: Call<BasePageRsp<AnswerArticleCategoryDTO>>, t: Throwable) {
                callback(BasePageRsp(BaseRspCode.Fail.value, t.message ?: "", false, null, 0, false))
            }

        })
    }

    /**
     * The list type sits inside BaseRsp. A failed response therefore carries null where the list
     * would be, not an empty list.
     */
    fun getQuestion(req: AnswerArticleQuestionReq, callback: ((rsp: BaseRsp<List<AnswerArticleQuestionDTO>>) -> Unit)){
        getAnswerArticleService().getQuestion(req).enqueue(object : Callback<BaseRsp<List<AnswerArticleQuestionDTO>>>{
            override fun onResponse(
                call: Call<BaseRsp<List<AnswerArticleQuestionDTO>>>,
                response: Response<BaseRsp<List<AnswerArticleQuestionDTO>>>
            ) {
                response.body()?.let(callback) ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
            }

            override fun onFailure(call: Call<BaseRsp<List<AnswerArticleQuestionDTO>>>, t: Throwable) {
                callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
            }

        })

    }

    /**
     * This is the only endpoint here that takes no request object. The service call has no
     * arguments.
     */
    fun getTags(callback: ((rsp: BaseRsp<List<AnswerArticleTagDTO>>) -> Unit)){
        getAnswerArticleService().getTags().enqueue(object : Callback<BaseRsp<List<AnswerArticleTagDTO>>>{
            override fun onResponse(
                call: Call<BaseRsp<List<AnswerArticleTagDTO>>>,
                response: Response<BaseRsp<List<AnswerArticleTagDTO>>>
            ) {
                response.body()?.let(callback) ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
            }

            override fun onFailure(call: Call<BaseRsp<List<AnswerArticleTagDTO>>>, t: Throwable) {
                callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
            }

        })
    }

    /**
     * The result type matches getCategoriesByTag, so one handler can serve both search and tag
     * lookups.
     */
    fun searchCategories(req: AnswerArticleSearchCategoryReq, callback: ((rsp: BasePageRsp<AnswerArticleCategoryDTO>) -> Unit)){
        getAnswerArticleService().searchCategories(req).enqueue(object : Callback<BasePageRsp<AnswerArticleCategoryDTO>>{
            override fun onResponse(
                call: Call<BasePageRsp<AnswerArticleCategoryDTO>>,
                response: Response<BasePageRsp<AnswerArticleCategoryDTO>>
            ) {
                response.body()?.let(callback) ?: callback(BasePageRsp(BaseRspCode.Fail.value, response.message(), false, null, 0, false))
            }

            override fun onFailure(call: Call<BasePageRsp<AnswerArticleCategoryDTO>>, t: Throwable) {
                callback(BasePageRsp(BaseRspCode.Fail.value, t.message ?: "", false, null, 0, false))
            }

        })
    }





    //Coroutines

    suspend fun getCategories(req: AnswerArticleCategoryReq): BaseRsp<AnswerArticleCategoryRsp> {
        // execute() blocks its thread, hence the switch to Dispatchers.IO. The calling coroutine
        // suspends until the request finishes.
        return withContext(Dispatchers.IO) {
            // There is no fallback here. A non-2xx status or an empty body makes body() null, and
            // !! throws NullPointerException. A network error throws from execute(). Either way
            // the exception reaches the caller of this suspend function.
            getAnswerArticleService().getCategories(req).execute().body()!!
        }
    }

    /**
     * Same error rules as the suspend getCategories. Callers wanting the failed-BaseRsp behaviour
     * should use the callback overload.
     */
    suspend fun answerQuestions(req: AnswerQuestionsReq): BaseRsp<Any> {
        return withContext(Dispatchers.IO) {
            getAnswerArticleService().answerQuestions(req).execute().body()!!
        }
    }

    /**
     * The doubled parentheses around req do not change the argument. The request runs exactly as
     * in the callback form.
     */
    suspend fun getAnswerQuesionLog(req: AnswerQuesionLogReq): BasePageRsp<AnswerLog>{
        return withContext(Dispatchers.IO){
            getAnswerArticleService().getAnswerQuesionLog((req)).execute().body()!!
        }
    }

    /**
     * A null body throws NullPointerException here, where the callback form would build a failed
     * BasePageRsp instead.
     */
    suspend fun getCategoriesByTag(req: GetCategoriesByTagReq): BasePageRsp<AnswerArticleCategoryDTO> {
        return withContext(Dispatchers.IO){
            getAnswerArticleService().getCategoriesByTag(req).execute().body()!!
        }
    }

    /**
     * The returned list comes straight from the converter. It is only as complete as the server's
     * body.
     */
    suspend fun getQuestion(req: AnswerArticleQuestionReq): BaseRsp<List<AnswerArticleQuestionDTO>> {
        return withContext(Dispatchers.IO){
            getAnswerArticleService().getQuestion(req).execute().body()!!
        }
    }

    /**
     * Takes no arguments and still switches to Dispatchers.IO, because execute() blocks regardless
     * of the request shape.
     */
    suspend fun getTags(): BaseRsp<List<AnswerArticleTagDTO>> {
        return withContext(Dispatchers.IO){
            getAnswerArticleService().getTags().execute().body()!!
        }
    }

    /**
     * Like every suspend form here, this one converts no errors. Wrap calls in try/catch when a
     * failure must not cancel the caller.
     */
    suspend fun searchCategories(req: AnswerArticleSearchCategoryReq): BasePageRsp<AnswerArticleCategoryDTO> {
        return withContext(Dispatchers.IO){
            getAnswerArticleService().searchCategories(req).execute().body()!!
        }
    }
}
