package com.melnerex.apiclient.apis.adcamp.models

/**
 * A non-null, mutable list of Int values; an empty list is still a valid value.
 */
data class GetWalkCoinListRsp(
    val CurrentCoinList: MutableList<Int>
)
