package com.melnerex.apiclient.apis.adcamp.models

/**
 * [UserTheWallInfo]
 * @param RankNo        排名
 * @param MaxCount      最大激励累计排行榜
 * @param UserGetAmount 用户累计收益
 * @param TaskCount     用户累计任务数量
 * @param RegisterTime  用户注册时间
 * @param AppName       应用名称
 */
data class UserTheWallRankInfo(val RankNo: Int, val MaxCount: Int, val UserGetAmount: Double, val TaskCount: Int, val RegisterTime: String?, val AppId: Long, val AppName: String?,)
