package com.melnerex.apiclient.apis.adcamp.models

/**
 * Tomorrow's reward is given twice, as an Int gold count and as a Double cash amount.
 */
data class TodaySignInDTO(
    /**
     * 今日是否已签到
     */
    val TodayIsSignIn: Boolean,

    /**
     * 今日签到已连续签到天数
     */
    val SignInDayCount: Int,

    /**
     * 明日签到可获得的金币数
     */
    val TomorrowSignInGold: Int,

    /**
     * 明日签到可获得的RMB
     */
    val TomorrowSignInCash: Double
)
