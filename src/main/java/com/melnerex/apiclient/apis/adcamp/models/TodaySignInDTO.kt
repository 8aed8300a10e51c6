/*
 * Gson maps the sign-in status keys onto camelCase properties through SerializedName. The reward
 * for tomorrow comes as two separate values: gold is an Int count and cash is a Double amount.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName

data class TodaySignInDTO(
    /**
     * 今日是否已签到
     */
    @SerializedName("TodayIsSignIn") val todayIsSignIn: Boolean,

    /**
     * 今日签到已连续签到天数
     */
    @SerializedName("SignInDayCount") val signInDayCount: Int,

    /**
     * 明日签到可获得的金币数
     */
    @SerializedName("TomorrowSignInGold") val tomorrowSignInGold: Int,

    /**
     * 明日签到可获得的RMB
     */
    @SerializedName("TomorrowSignInCash") val tomorrowSignInCash: Double
)
