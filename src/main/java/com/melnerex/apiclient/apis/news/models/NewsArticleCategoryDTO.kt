/*
 * Describes one news category: its enum key, optional display text and a visibility flag.
 */
package com.melnerex.apiclient.apis.news.models

import com.melnerex.apiclient.apis.news.enums.NewsCategoryType

data class NewsArticleCategoryDTO(
    /**
     * 分类Key
     */
    val Key: NewsCategoryType,
    /**
     * 分类显示信息
     */
    val Display: String?,
    /**
     * 是否显示
     */
    val IsShow: Boolean
)
