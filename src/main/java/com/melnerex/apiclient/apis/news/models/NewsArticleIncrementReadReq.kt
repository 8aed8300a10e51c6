/*
 * Request body carrying only the Id of one news article, under the field name NewArticleId.
 */
package com.melnerex.apiclient.apis.news.models

data class NewsArticleIncrementReadReq(
    /**
     * 新闻文章Id
     */
    val NewArticleId: Long
)
