package com.melnerex.apiclient.apis.adcamp.models

/**
 * Position is a plain Int; this class puts no limit on its range.
 */
data class GetWalkCoinReq(
    val Position: Int
)
