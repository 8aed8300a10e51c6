/*
 * Describes the wheel's state: one PrizeInfo with fragment text, a lottery count and seconds, plus
 * a PrizeList of items, each with coins, fragment text, a Position and task fields.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName

data class GetLuckyWheel3PrizeInfoRsp(
    @SerializedName("PrizeInfo") val prizeInfo: PrizeInfo,
    @SerializedName("PrizeList") val prizeList: List<PrizeItem>
) {
    data class PrizeInfo(
        @SerializedName("Fragment") val fragment: String,
        @SerializedName("LotteryCount") val lotteryCount: Int,
        @SerializedName("Seconds") val seconds: Int
    )

    /**
     * Fragment is a String in both nested classes, so this code never adds it up as a number.
     * Position is a plain Int for each item.
     */
    data class PrizeItem(
        @SerializedName("Coins") val coins: Int,
        @SerializedName("Fragment") val fragment: String,
        @SerializedName("Position") val position: Int,
        @SerializedName("TaskId") val taskId: Int,
        @SerializedName("TaskType") val taskType: Int,
        @SerializedName("Type") val type: Int
    )
}
