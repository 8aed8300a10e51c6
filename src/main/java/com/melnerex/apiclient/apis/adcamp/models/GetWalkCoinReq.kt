package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName

/**
 * The position (wire key Position) is a plain Int; this class puts no limit on its range.
 */
data class GetWalkCoinReq(
    @SerializedName("Position") val WalkCoinId: Int
)
