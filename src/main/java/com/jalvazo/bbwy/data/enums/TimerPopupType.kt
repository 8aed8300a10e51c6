package com.jalvazo.bbwy.data.enums

/**
 * Timer popup reasons, each value string identical to its entry name.
 */
enum class TimerPopupType(val value: String) {
    UnLogin("UnLogin"),
    TodayRewardLimit("TodayRewardLimit"),
    HereTimeLimit("HereTimeLimit")
}
