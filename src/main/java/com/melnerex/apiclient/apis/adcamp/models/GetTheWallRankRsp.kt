/*
 * Holds a wall-rank response that Gson fills from the UserTheWallRankInfo and TheWallRank keys.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName

data class GetTheWallRankRsp(
    @SerializedName("UserTheWallRankInfo") val userTheWallRankInfo: UserTheWallRankInfo,
    @SerializedName("TheWallRank") val theWallRank: MutableList<TheWallRankItem>
)
