package com.melnerex.apiclient.apis.news.models

import com.melnerex.apiclient.apis.news.enums.NewsCategoryType

/**
 * PageSize comes before PageNum here, the reverse of the rows requests, so positional arguments
 * can swap.
 */
data class GetNewsArticleRecommendReqDTO(
    val Category: NewsCategoryType,
    val PageSize: Int,
    val PageNum: Int
)
