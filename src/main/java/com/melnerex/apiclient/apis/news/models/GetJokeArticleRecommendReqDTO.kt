/*
 * Requests one page of recommended joke articles within a single JokeCategoryType.
 */
package com.melnerex.apiclient.apis.news.models

import com.melnerex.apiclient.apis.news.enums.JokeCategoryType

data class GetJokeArticleRecommendReqDTO(
    val Category: JokeCategoryType,
    val PageSize:Int,
    val PageNum:Int
)
