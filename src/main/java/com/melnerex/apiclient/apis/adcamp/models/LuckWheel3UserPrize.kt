/*
 * One wheel result: coins and incrCoins as separate Ints, the Position it landed on, an Int type,
 * and a fragment increment that may be null.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName

data class LuckWheel3UserPrize(
    @SerializedName("Coins") val coins: Int,
    @SerializedName("IncrCoins") val incrCoins: Int,
    @SerializedName("Position") val position: Int,
    @SerializedName("Type") val type: Int,
    @SerializedName("IncrFragment") val incrFragment: String?
)
