/*
 * Claims a reward for an item: its type, a Long id, a FormId and an Int ReadTime.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.melnerex.apiclient.apis.adcamp.enums.RewardArticleType

data class ReceiveBrowserRewardReq(
    val Type: RewardArticleType,
    val Id: Long,
    val FormId: String,
    val ReadTime: Int
)
