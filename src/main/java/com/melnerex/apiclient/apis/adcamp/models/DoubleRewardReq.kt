package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName

import com.melnerex.apiclient.apis.adcamp.enums.RewardArticleType

/**
 * Both fields are required; the amount (wire key Amount) is an Int, so it cannot carry a fractional reward.
 */
data class DoubleRewardReq(
    val ArticleType: RewardArticleType,
    @SerializedName("Amount") val articleId: Int
)
