/*
 * Carries the current coin list as Ints under the CurrentCoinList key.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName

data class GetWalkCoinListRsp(
    @SerializedName("CurrentCoinList") val currentCoinList: MutableList<Int>
)
