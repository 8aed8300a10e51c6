/*
 * Carries a news category with page number and size, without refresh values.
 */
package com.melnerex.apiclient.apis.news.models

import com.melnerex.apiclient.apis.news.enums.NewsCategoryType

data class GetNewsArticleRecommendReqDTO(
    val Category: NewsCategoryType,
    val PageNum: Int,
    val PageSize: Int
)
