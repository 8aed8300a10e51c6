/*
 * Gson-mapped daily check-in entry holding its day order, a count, a reward amount and the enum
 * unit that amount is expressed in.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName

import com.melnerex.apiclient.apis.adcamp.enums.NoviceUserPriceUnit

/**
 * SignType stays a raw Int, unlike PriceUnit, which Gson maps onto an enum constant.
 */
data class DailyCheckDTO(
    @SerializedName("DayOrder") val dayOrder: Int,
    @SerializedName("DailyCount") val dailyCount: Int,
    @SerializedName("PriceUnit") val priceUnit: NoviceUserPriceUnit,
    @SerializedName("RewardPrice") val rewardPrice: Double,
    @SerializedName("SignType") val signType: Int
)
