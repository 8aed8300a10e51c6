package com.melnerex.apiclient.apis.adcamp.models

import com.melnerex.apiclient.apis.adcamp.enums.NoviceUserPriceUnit

/**
 * No range is enforced on DayOrder or DailyCount. RewardPrice is a Double, not a whole amount.
 */
data class DailyCheckDTO(
    val DayOrder: Int,
    val DailyCount: Int,
    val PriceUnit: NoviceUserPriceUnit,
    val RewardPrice: Double,
    val SignType: Int
)
