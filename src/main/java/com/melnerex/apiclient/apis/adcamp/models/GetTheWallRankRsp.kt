package com.melnerex.apiclient.apis.adcamp.models

/**
 * Both fields are non-null; the rank list is mutable, so holders can change it in place.
 */
data class GetTheWallRankRsp(
    val UserTheWallRankInfo: UserTheWallRankInfo,
    val TheWallRank: MutableList<TheWallRankItem>
)
