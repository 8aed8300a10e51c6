/*
 * Carries paging, a video category and refresh values but no user sex type.
 */
package com.melnerex.apiclient.apis.news.models

import com.melnerex.apiclient.apis.news.enums.VideoCategoryType

data class GetVideoArticleRowsReqDTO(
    val PageNum: Int,
    val PageSize: Int,
    val Category: VideoCategoryType,
    val LastRefreshDate: String?,
    val RefreshTime: Int,
)
