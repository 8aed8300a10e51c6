/*
 * Holds one news article's details as read-only values: category, title, cover images, publish
 * time, author, and read and comment counts.
 */
package com.melnerex.apiclient.apis.news.models

import com.melnerex.apiclient.apis.news.enums.NewsCategoryType

/**
 * Only NewsCategory, Id, CoverImgs and the two counts are non-null, and CoverImgs may still be an
 * empty list.
 */
data class NewsArticleDetailsDTO(
    /**
     * 显示的评论信息
     */
    val Comment: String?,
    /**
     * 文章分类
     */
    val NewsCategory: NewsCategoryType,
    /**
     * 文章新闻Id
     */
    val Id: Long,
    /**
     * 新闻主题
     */
    val Title: String?,
    /**
     * 新闻封面
     */
    val CoverImgs: List<String>,
    /**
     * 发布时间
     */
    val PublishTime: String?,
    /**
     * 发布时间显示
     */
    val PublishTimeStr: String?,
    /**
     * 新闻作者
     */
    val AuthorName: String?,
    /**
     * 作者头像
     */
    val AuthorHeaderImgUrl: String?,
    /**
     * 阅读数量
     */
    val ReadCount: Long,
    /**
     * 评论数量
     */
    val CommentCount: Long
)
