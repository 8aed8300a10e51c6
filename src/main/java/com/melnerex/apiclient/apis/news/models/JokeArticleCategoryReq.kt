/*
 * Request body carrying only the user's sex type for joke categories.
 */
package com.melnerex.apiclient.apis.news.models

import com.melnerex.apiclient.apis.news.enums.UserSexType

data class JokeArticleCategoryReq(
    /**
     * 用户性别
     */
    val UserSexType: UserSexType,
)
