/*
 * Carries one Double prize amount under the key PrizeMoney.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName

data class GetOpenCalendarReminderPrizeRsp(
    @SerializedName("PrizeMoney") val prizeMoney: Double
)
