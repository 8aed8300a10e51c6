package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName

/**
 * [UserTheWallInfo]
 * @param RankNo        排名
 * @param MaxCount      最大激励累计排行榜
 * @param UserGetAmount 用户累计收益
 * @param TaskCount     用户累计任务数量
 * @param RegisterTime  用户注册时间
 * @param AppName       应用名称
 */
data class UserTheWallRankInfo(@SerializedName("RankNo") val rankNo: Int, @SerializedName("MaxCount") val maxCount: Int, @SerializedName("UserGetAmount") val userGetAmount: Double, @SerializedName("TaskCount") val taskCount: Int, @SerializedName("RegisterTime") val registerTime: String?, @SerializedName("AppId") val appId: Long, @SerializedName("AppName") val appName: String?,)
