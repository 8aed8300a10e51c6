/*
 * Holds one joke article's full details as read-only values.
 */
package com.melnerex.apiclient.apis.news.models

import com.melnerex.apiclient.apis.news.enums.JokeCategoryType

/**
 * Title, Summary and Comment may be null, while Category, Id and both vote counts must always be
 * present.
 */
data class JokeArticleDetailsDTO(
    /**
     * 显示的评论信息
     */
    val Comment: String?,
    /**
     * 段子分类
     */
    val Category: JokeCategoryType,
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
    val LikeCount: Long,
    val DissLikeCount: Long
)
