/*
 * Declares the news article calls: categories, one article's details, recommendations and a paged
 * list. Only the categories endpoint has both a Call form and an RxJava Observable form; the rest
 * are Observables. Only the list uses the paged BasePageRsp envelope.
 */
package com.melnerex.apiclient.apis.news.service

import com.melnerex.apiclient.apis.news.models.BasePageRsp
import com.melnerex.apiclient.apis.news.models.BaseRsp
import com.melnerex.apiclient.apis.news.models.GetNewArticleDetailsReqDTO
import com.melnerex.apiclient.apis.news.models.GetNewArticleRowsReqDTO
import com.melnerex.apiclient.apis.news.models.GetNewsArticleRecommendReqDTO
import com.melnerex.apiclient.apis.news.models.NewsArticleCategoryDTO
import com.melnerex.apiclient.apis.news.models.NewsArticleCategoryReq
import com.melnerex.apiclient.apis.news.models.NewsArticleDetailsDTO
import com.melnerex.apiclient.apis.news.models.NewsArticleRowDTO
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface NewsArticleService {
    /**
     * Posts to the same path as getCategoriesObservable with the same request, for callers that
     * enqueue or execute a Call instead of subscribing.
     */
    @POST("/news/categories")
    fun getCategories(@Body req: NewsArticleCategoryReq): Call<BaseRsp<List<NewsArticleCategoryDTO>>>
    @POST("/news/categories")
    fun getCategoriesObservable(@Body req: NewsArticleCategoryReq): Observable<BaseRsp<List<NewsArticleCategoryDTO>>>

    @POST("/news/detail")
    fun getDetailsObservable(@Body req: GetNewArticleDetailsReqDTO): Observable<BaseRsp<NewsArticleDetailsDTO>>

    @POST("/news/recommend")
    fun getRecommendObservable(@Body req: GetNewsArticleRecommendReqDTO): Observable<BaseRsp<List<NewsArticleRowDTO>>>

    @POST("/news/list")
    fun getRowsObservable(@Body req: GetNewArticleRowsReqDTO): Observable<BasePageRsp<NewsArticleRowDTO>>
}
