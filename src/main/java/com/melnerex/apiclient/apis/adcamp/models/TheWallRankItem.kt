package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName

/**
 * 广告墙排行
 */
data class TheWallRankItem(
    @SerializedName("UserId") val userId: Long,

    @SerializedName("UserGetAmount") val userGetAmount: Double,

    @SerializedName("TaskCount") val taskCount: Int,

    @SerializedName("RegisterTime") val registerTime: String?,

    @SerializedName("ChannelId") val channelId: Long,

    @SerializedName("AppId") val appId: Long,

    @SerializedName("AppName") val appName: String?,

    @SerializedName("NickName") val nickName: String?,

    @SerializedName("UserHead") val userHead: String?,

    @SerializedName("LastVersion") val lastVersion: String?
)
