package com.melnerex.apiclient.apis.adcamp.models

/**
 * 广告墙排行
 */
data class TheWallRankItem(
    val UserId: Long,

    val UserGetAmount: Double,

    val TaskCount: Int,

    val RegisterTime: String?,

    val ChannelId: Long,

    val AppId: Long,

    val AppName: String?,

    val NickName: String?,

    val UserHead: String?,

    val LastVersion: String?
)
