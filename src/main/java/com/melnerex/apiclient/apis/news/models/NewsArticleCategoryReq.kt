/*
 * Request body carrying only the user's sex type for news categories.
 */
package com.melnerex.apiclient.apis.news.models

import com.melnerex.apiclient.apis.news.enums.UserSexType

data class NewsArticleCategoryReq(
    /**
     * 用户性别
     */
    val UserSexType: UserSexType
)
