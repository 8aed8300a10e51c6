/*
 * Declares the Retrofit endpoints under /answer: categories, categories by tag, questions, tags,
 * category search, answer submission and the answer log. Every endpoint is a POST whose argument
 * is sent as the request body. Each one comes in three forms bound to the same path: a Call for
 * synchronous or callback use, and RxJava Flowable and Observable variants for stream use. Unpaged
 * results are wrapped in BaseRsp and paged ones in BasePageRsp.
 */
package com.melnerex.apiclient.apis.news.service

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
import io.reactivex.Flowable
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Paths start with a slash, so Retrofit resolves them against the host of the base URL and drops
 * any path segments the base URL has. The Flowable and Observable return types need an RxJava 2
 * call adapter factory on the Retrofit instance that creates this interface.
 */
interface AnswerArticleService {

    @POST("/answer/categories")
    fun getCategories(@Body req: AnswerArticleCategoryReq): Call<BaseRsp<AnswerArticleCategoryRsp>>
    @POST("/answer/categories")
    fun getCategoriesFlowable(@Body req: AnswerArticleCategoryReq): Flowable<BaseRsp<AnswerArticleCategoryRsp>>
    @POST("/answer/categories")
    fun getCategoriesObservable(@Body req: AnswerArticleCategoryReq): Observable<BaseRsp<AnswerArticleCategoryRsp>>

    /**
     * categories_by_tag and search_categories both return a paged BasePageRsp of the same category
     * DTO. Plain categories returns a single AnswerArticleCategoryRsp inside BaseRsp instead.
     */
    @POST("/answer/categories_by_tag")
    fun getCategoriesByTag(@Body req: GetCategoriesByTagReq): Call<BasePageRsp<AnswerArticleCategoryDTO>>
    @POST("/answer/categories_by_tag")
    fun getCategoriesByTagFlowable(@Body req: GetCategoriesByTagReq): Flowable<BasePageRsp<AnswerArticleCategoryDTO>>
    @POST("/answer/categories_by_tag")
    fun getCategoriesByTagObservable(@Body req: GetCategoriesByTagReq): Observable<BasePageRsp<AnswerArticleCategoryDTO>>

    /**
     * The Call form declares a read-only List, while the Rx forms declare MutableList, so only
     * stream subscribers get a type they can change in place.
     */
    @POST("/answer/question")
    fun getQuestion(@Body req: AnswerArticleQuestionReq): Call<BaseRsp<List<AnswerArticleQuestionDTO>>>
    @POST("/answer/question")
    fun getQuestionFlowable(@Body req: AnswerArticleQuestionReq): Flowable<BaseRsp<MutableList<AnswerArticleQuestionDTO>>>
    @POST("/answer/question")
    fun getQuestionObservable(@Body req: AnswerArticleQuestionReq): Observable<BaseRsp<MutableList<AnswerArticleQuestionDTO>>>

    /**
     * The Kotlin default lets callers leave out the argument. Whatever String is passed is still
     * sent as the request body through the Retrofit instance's converter.
     */
    @POST("/answer/tags")
    fun getTags(@Body req: String = ""): Call<BaseRsp<List<AnswerArticleTagDTO>>>
    @POST("/answer/tags")
    fun getTagsFlowable(@Body req: String = ""): Flowable<BaseRsp<List<AnswerArticleTagDTO>>>
    @POST("/answer/tags")
    fun getTagsObservable(@Body req: String = ""): Observable<BaseRsp<List<AnswerArticleTagDTO>>>

    @POST("/answer/search_categories")
    fun searchCategories(@Body req: AnswerArticleSearchCategoryReq): Call<BasePageRsp<AnswerArticleCategoryDTO>>
    @POST("/answer/search_categories")
    fun searchCategoriesFlowable(@Body req: AnswerArticleSearchCategoryReq): Flowable<BasePageRsp<AnswerArticleCategoryDTO>>
    @POST("/answer/search_categories")
    fun searchCategoriesObservable(@Body req: AnswerArticleSearchCategoryReq): Observable<BasePageRsp<AnswerArticleCategoryDTO>>

    /**
     * The payload is typed Any, so callers get nothing typed back beyond the BaseRsp wrapper.
     */
    @POST("/answer/answer")
    fun answerQuestions(@Body req: AnswerQuestionsReq): Call<BaseRsp<Any>>
    @POST("/answer/answer")
    fun answerQuestionsFlowable(@Body req: AnswerQuestionsReq): Flowable<BaseRsp<Any>>
    @POST("/answer/answer")
    fun answerQuestionsObservable(@Body req: AnswerQuestionsReq): Observable<BaseRsp<Any>>

    /**
     * Paged like categories_by_tag and search_categories, so it returns BasePageRsp rather than
     * BaseRsp.
     */
    @POST("/answer/answer_log")
    fun getAnswerQuesionLog(@Body req: AnswerQuesionLogReq): Call<BasePageRsp<AnswerLog>>
    @POST("/answer/answer_log")
    fun getAnswerQuesionLogFlowable(@Body req: AnswerQuesionLogReq): Flowable<BasePageRsp<AnswerLog>>
    @POST("/answer/answer_log")
    fun getAnswerQuesionLogObservable(@Body req: AnswerQuesionLogReq): Observable<BasePageRsp<AnswerLog>>
}
