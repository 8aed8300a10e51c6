package com.melnerex.apiclient.apis.adcamp.models

/**
 * Amount is a Double, so adding it up across platforms can pick up floating-point rounding error.
 */
data class TheWallRankItemDetail(
    val FromPlatform: Int,
    val Amount: Double,
    val TaskCount: Int
)
