package com.melnerex.apiclient.apis.adcamp.models

import com.melnerex.apiclient.apis.adcamp.enums.RewardArticleType

/**
 * Both fields are required; Amount is an Int, so it cannot carry a fractional reward.
 */
data class DoubleRewardReq(
    val ArticleType: RewardArticleType,
    val Amount: Int
)
