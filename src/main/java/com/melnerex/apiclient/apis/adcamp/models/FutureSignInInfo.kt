/*
 * One future sign-in day: its DayOrder, the NoviceUserPriceUnit of the reward, and rewardPrice as
 * a Double.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName
import com.melnerex.apiclient.apis.adcamp.enums.NoviceUserPriceUnit

data class FutureSignInInfo(
    @SerializedName("DayOrder") val dayOrder: Int,
    @SerializedName("PriceUnit") val priceUnit: NoviceUserPriceUnit,
    @SerializedName("RewardPrice") val rewardPrice: Double
)
