/*
 * A ticket outcome: an Int reward type, a Double amount, an award flag and a nullable winning
 * code.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName

data class ForeknowScratchTicketResultRsp(
    @SerializedName("RewardType") val rewardType: Int,
    @SerializedName("RewardAmount") val rewardAmount: Double,
    @SerializedName("IsAward") val isAward: Boolean,
    @SerializedName("WinningCode") val winningCode: String?
)
