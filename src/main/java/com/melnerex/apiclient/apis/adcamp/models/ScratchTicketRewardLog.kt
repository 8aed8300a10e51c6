/*
 * One scratch-ticket reward entry, delivered in pages by scratchTicketRewardLog. Gson maps the
 * capitalized keys, and only CreatedAt may be null.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName

data class ScratchTicketRewardLog(
    @SerializedName("CreatedAt") val createdAt: String?,
    @SerializedName("IsScratchTicketAgain") val isScratchTicketAgain: Boolean,
    @SerializedName("Amount") val amount: Double,
    @SerializedName("Type") val type: Int,
    @SerializedName("TicketTypeId") val ticketTypeId: Long
)
