/*
 * One joke article as shown in a list row.
 */
package com.melnerex.apiclient.apis.news.models

/**
 * Unlike the details type, LikeCount and DissLikeCount are var, so a row's counts can be changed
 * in place.
 */
data class JokeArticleRowDTO(
    /**
     * 段子文章Id
     */
    val Id: Long,
    /**
     * 段子标题
     */
    val Title: String?,
    /**
     * 段子摘要
     */
    val Summary: String?,
    var LikeCount: Long,
    var DissLikeCount: Long
)
