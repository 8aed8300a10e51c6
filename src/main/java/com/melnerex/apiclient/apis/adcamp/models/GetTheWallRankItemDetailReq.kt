/*
 * Asks for rank detail by a Long rankId, sent as RankId.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName

data class GetTheWallRankItemDetailReq(
    @SerializedName("RankId") val rankId: Long
)
