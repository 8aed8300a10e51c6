/*
 * Carries a video category with page size and number, without refresh values.
 */
package com.melnerex.apiclient.apis.news.models

import com.melnerex.apiclient.apis.news.enums.VideoCategoryType

data class GetVideoArticleRecommendReqDTO(
    val Category: VideoCategoryType,
    val PageSize: Int,
    val PageNum: Int
)
