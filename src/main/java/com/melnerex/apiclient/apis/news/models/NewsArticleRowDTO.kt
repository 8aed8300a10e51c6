package com.melnerex.apiclient.apis.news.models

/**
 * 新闻文章简要信息
 */
data class NewsArticleRowDTO(
    val Id: Long,
    val Title: String?,
    val Summary: String?
)
