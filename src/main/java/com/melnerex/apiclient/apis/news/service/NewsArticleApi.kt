/*
 * Gives callers a NewsArticleService proxy, created from RetrofitClient's singleton and the news
 * ApiConfig on every read.
 */
package com.melnerex.apiclient.apis.news.service

import app.news.retrofit.RetrofitClient
import com.melnerex.apiclient.apis.news.ApiConfig

object NewsArticleApi {
    val newsArticleService: NewsArticleService
        get() = RetrofitClient.getInstance()!!.createRetrofit(ApiConfig.getInstance()).create(NewsArticleService::class.java)
}
