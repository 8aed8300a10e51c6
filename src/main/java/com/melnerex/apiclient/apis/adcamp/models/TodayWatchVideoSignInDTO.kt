/*
 * Shares its first two JSON keys with TodaySignInDTO. Upcoming rewards arrive as a non-null list
 * of FutureSignInInfo entries rather than tomorrow-only values.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName

data class TodayWatchVideoSignInDTO(
    /**
     * 今日是否已签到
     */
    @SerializedName("TodayIsSignIn") val todayIsSignIn: Boolean,

    /**
     * 今日签到已连续签到天数
     */
    @SerializedName("SignInDayCount") val signInDayCount: Int,

    /**
     * 未来签到信息
     */
    @SerializedName("FutureSignInInfos") val futureSignInInfos: List<FutureSignInInfo>
)
