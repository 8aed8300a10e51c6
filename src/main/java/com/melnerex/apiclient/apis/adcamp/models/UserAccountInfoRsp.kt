/*
 * Balances delivered by getUserAccountInfo. Gson reads UserBalance and TotalAmount as Double but
 * reads the gold-coin balance as a whole Long.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName

data class UserAccountInfoRsp(
    @SerializedName("UserBalance") val userBalance: Double,
    @SerializedName("UserGoldCoinBalance") val userGoldCoinBalance: Long,
    @SerializedName("TotalAmount") val totalAmount: Double
)
