/*
 * Declares the Retrofit POST endpoints under /joke: categories, article detail, recommendations
 * and the paged article list. Each path is declared three times: as a Call, as an RxJava Flowable
 * and as an RxJava Observable. All of them send the request DTO as the body, and the leading slash
 * makes each path absolute to the base URL's host.
 */
package com.melnerex.apiclient.apis.news.service

import com.melnerex.apiclient.apis.news.models.BasePageRsp
import com.melnerex.apiclient.apis.news.models.BaseRsp
import com.melnerex.apiclient.apis.news.models.GetJokeArticleDetailsReqDTO
import com.melnerex.apiclient.apis.news.models.GetJokeArticleRecommendReqDTO
import com.melnerex.apiclient.apis.news.models.GetJokeArticleRowsReqDTO
import com.melnerex.apiclient.apis.news.models.JokeArticleCategoryDTO
import com.melnerex.apiclient.apis.news.models.JokeArticleCategoryReq
import com.melnerex.apiclient.apis.news.models.JokeArticleDetailsDTO
import com.melnerex.apiclient.apis.news.models.JokeArticleRowDTO
import io.reactivex.Flowable
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface JokeArticleService {
    /**
     * For categories and recommendations, the Call form declares List and the Rx forms declare
     * MutableList.
     */
    @POST("/joke/categories")
    fun getCategories(@Body req: JokeArticleCategoryReq): Call<BaseRsp<List<JokeArticleCategoryDTO>>>
    @POST("/joke/categories")
    fun getCategoriesFlowable(@Body req: JokeArticleCategoryReq): Flowable<BaseRsp<MutableList<JokeArticleCategoryDTO>>>
    @POST("/joke/categories")
    fun getCategoriesObservable(@Body req: JokeArticleCategoryReq): Observable<BaseRsp<MutableList<JokeArticleCategoryDTO>>>

    /**
     * Detail returns one JokeArticleDetailsDTO in BaseRsp, with the same type in all three forms.
     */
    @POST("/joke/detail")
    fun getDetails(@Body req: GetJokeArticleDetailsReqDTO): Call<BaseRsp<JokeArticleDetailsDTO>>
    @POST("/joke/detail")
    fun getDetailsFlowable(@Body req: GetJokeArticleDetailsReqDTO): Flowable<BaseRsp<JokeArticleDetailsDTO>>
    @POST("/joke/detail")
    fun getDetailsObservable(@Body req: GetJokeArticleDetailsReqDTO): Observable<BaseRsp<JokeArticleDetailsDTO>>

    @POST("/joke/recommend")
    fun getRecommend(@Body req: GetJokeArticleRecommendReqDTO): Call<BaseRsp<List<JokeArticleRowDTO>>>
    @POST("/joke/recommend")
    fun getRecommendFlowable(@Body req: GetJokeArticleRecommendReqDTO): Flowable<BaseRsp<MutableList<JokeArticleRowDTO>>>
    @POST("/joke/recommend")
    fun getRecommendObservable(@Body req: GetJokeArticleRecommendReqDTO): Observable<BaseRsp<MutableList<JokeArticleRowDTO>>>

    /**
     * Only the list endpoint is paged, so it alone returns BasePageRsp, with the same row type as
     * recommend.
     */
    @POST("/joke/list")
    fun getRows(@Body req: GetJokeArticleRowsReqDTO): Call<BasePageRsp<JokeArticleRowDTO>>
    @POST("/joke/list")
    fun getRowsFlowable(@Body req: GetJokeArticleRowsReqDTO): Flowable<BasePageRsp<JokeArticleRowDTO>>
    @POST("/joke/list")
    fun getRowsObservable(@Body req: GetJokeArticleRowsReqDTO): Observable<BasePageRsp<JokeArticleRowDTO>>
}
