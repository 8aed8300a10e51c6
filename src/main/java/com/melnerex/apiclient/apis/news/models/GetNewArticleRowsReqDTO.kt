package com.melnerex.apiclient.apis.news.models

import com.melnerex.apiclient.apis.news.enums.NewsCategoryType
import com.melnerex.apiclient.apis.news.enums.UserSexType

/**
 * Same fields as the joke rows request, but with NewsCategoryType.
 */
data class GetNewArticleRowsReqDTO(
    val PageSize: Int,
    val PageNum: Int,
    val Category: NewsCategoryType,
    val LastRefreshDate: String?,
    val RefreshTime: Int,
    val UserSexType: UserSexType
)
