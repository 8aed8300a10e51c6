/*
 * One payout option: a Long id, a Double amount and an optional remark.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName

data class GetSystemWithdrawInfoItem(
    @SerializedName("Id") val id: Long,
    @SerializedName("Amount") val amount: Double,
    @SerializedName("CashRemark") val cashRemark: String?
)
