/*
 * Carries paging, a joke category, the user sex type and refresh values; LastRefreshDate may be
 * null.
 */
package com.melnerex.apiclient.apis.news.models

import com.melnerex.apiclient.apis.news.enums.JokeCategoryType
import com.melnerex.apiclient.apis.news.enums.UserSexType

data class GetJokeArticleRowsReqDTO(
    val PageNum: Int,
    val PageSize: Int,
    val Category: JokeCategoryType,
    val LastRefreshDate: String?,
    val RefreshTime: Int,
    val UserSexType: UserSexType
)
