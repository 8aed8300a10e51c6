package com.melnerex.apiclient.apis.adcamp.models

/**
 * The first two fields are the same as in TodaySignInDTO. Future sign-in entries come as a
 * non-null list that may be empty.
 */
data class TodayWatchVideoSignInDTO(
    /**
     * 今日是否已签到
     */
    val TodayIsSignIn: Boolean,

    /**
     * 今日签到已连续签到天数
     */
    val SignInDayCount: Int,

    /**
     * 未来签到信息
     */
    val FutureSignInInfos: List<FutureSignInInfo>
)
