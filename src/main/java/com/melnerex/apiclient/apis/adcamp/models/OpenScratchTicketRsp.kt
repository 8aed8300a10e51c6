/*
 * A ticket result: a reward flag, an Int reward type and a Double reward amount.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName

data class OpenScratchTicketRsp(
    @SerializedName("IsReward") val isReward: Boolean,
    @SerializedName("RewardType") val rewardType: Int,
    @SerializedName("RewardAmount") val rewardAmount: Double
)
