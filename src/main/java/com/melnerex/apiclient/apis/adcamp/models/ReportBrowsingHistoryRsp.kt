/*
 * Status after a report: flags for a next reward and a reward today, config and timing flags, and
 * an Int singleTimes. Unlike the reward response, it has no price field.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName

data class ReportBrowsingHistoryRsp(
    @SerializedName("HasNextReward") val hasNextReward: Boolean,
    @SerializedName("HasTodayReward") val hasTodayReward: Boolean,
    @SerializedName("RewardConfig") val rewardConfig: Boolean,
    @SerializedName("IsContinuousTiming") val isContinuousTiming: Boolean,
    @SerializedName("SingleTimes") val singleTimes: Int
)
