/*
 * Named positions, each holding a string value. In every entry the string is exactly the entry
 * name, so the value and the name can be used interchangeably.
 */
package com.jalvazo.bbwy.data.enums

/**
 * Renaming an entry leaves its value string as it was unless that string is edited too, and after
 * that the two would no longer match.
 */
enum class MaskPosition(val value: String) {
    IntegralWallShow("IntegralWallShow"),
    LuckyWheelRewardDialog("LuckyWheelRewardDialog"),
    ScratchTicketDisorderlyIntoAd("ScratchTicketDisorderlyIntoAd"),
    AddActivityWithdrawList("AddActivityWithdrawList"),
    TimerRewardDialogShow("TimerRewardDialogShow"),
    H5BannerShow("H5BannerShow"),
    LuckyWheelShow("LuckyWheelShow"),
    ScratchTicketShow("ScratchTicketShow"),
    XianWanShow("XianWanShow"),
    NovelToEarnShow("NovelToEarnShow"),
    YuWanShow("YuWanShow"),
    MokuShow("MokuShow"),
    XianYuShow("XianYuShow"),
    TaskCenterIntegralWallShow("TaskCenterIntegralWallShow"),
    SplashAdShow("SplashAdShow"),
    NewsInfoAdShow("NewsInfoAdShow"),
    SignInGetCashShow("SignInGetCashShow"),
    BannerShow("BannerShow"),
    LuckWheelIncentiveVideoShow("LuckWheelIncentiveVideoShow"),
    HomeDialogAdShow("HomeDialogAdShow"),
    ExitDialogAdShow("ExitDialogAdShow"),
    TaskCenter("TaskCenter"),
    LuckyWheel("LuckyWheel"),
    HuoShan("HuoShan")
}
