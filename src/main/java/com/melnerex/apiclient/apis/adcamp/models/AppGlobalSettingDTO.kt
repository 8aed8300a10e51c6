/*
 * Reads one settings object into nested groups: an upgrade prompt, two SDK id and secret pairs,
 * app id and secret pairs with a gold-to-Rmb rate, menu and hall tab lists, feature switches,
 * payout-channel switches, three integer tunings, and four group contact strings. Among the lists,
 * only appStaticPage is declared nullable. Gson fills the fields without running the Kotlin
 * constructor, so the constructor's null checks never run. A key missing from the wire therefore
 * still leaves a non-null list or group null at runtime.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName

/**
 * Global settings of the app (the members the app reads); wire keys are PascalCase.
 */
data class AppGlobalSettingDTO(
    @SerializedName("UpGrande") val upGrande: UpGrande,
    @SerializedName("SDKSetting") val sdkSetting: SDKSetting,
    @SerializedName("AppSetting") val appSetting: AppSetting,
    @SerializedName("AppStaticPage") val appStaticPage: List<AppStaticPageDTO>?,
    @SerializedName("MenuSetting") val menuSetting: List<MenuSetting>,
    @SerializedName("EntryControlItemSetting") val entryControlItemSetting: EntryControlItemSetting,
    @SerializedName("CashWithdrawalItemSetting") val cashWithdrawalItemSetting: CashWithdrawalItemSetting,
    @SerializedName("TimerRewardTimesControl") val timerRewardTimesControl: Int,
    @SerializedName("IntervalIncentiveVideoTime") val intervalIncentiveVideoTime: Int,
    @SerializedName("FastEarnWill") val fastEarnWill: Int,
    @SerializedName("HallMainTabs") val hallMainTabs: List<HallMainTabs>,
    @SerializedName("TheWallWechatGroupQRCode") val theWallWechatGroupQRCode: String?,
    @SerializedName("TheWallQQGroupQRCode") val theWallQQGroupQRCode: String?,
    @SerializedName("TheWallQQGroup") val theWallQQGroup: String?,
    @SerializedName("TheWallWechatGroup") val theWallWechatGroup: String?
) {
    /**
     * The two flags come straight from the wire, with no link between them in this class. Both
     * text fields may be null, even when an upgrade is flagged.
     */
    data class UpGrande(
        @SerializedName("IsUpGrande") val isUpGrande: Boolean,
        @SerializedName("IsForceUpGrande") val isForceUpGrande: Boolean,
        @SerializedName("NewVersionDesc") val newVersionDesc: String?,
        @SerializedName("DownloadLink") val downloadLink: String?
    )

    /**
     * Four nullable strings holding an id and a secret for each of two SDKs. A caller must handle
     * a missing id or secret.
     */
    data class SDKSetting(
        @SerializedName("XianWanAppId") val xianWanAppId: String?,
        @SerializedName("XianWanAppSecret") val xianWanAppSecret: String?,
        @SerializedName("DuoYouAppId") val duoYouAppId: String?,
        @SerializedName("DuoYouAppSecret") val duoYouAppSecret: String?
    )

    /**
     * goldToRmb is read as an Int, so the wire must send a whole number: 10000 parses, but 0.5
     * does not fit this field.
     */
    data class AppSetting(
        @SerializedName("WeChatAppId") val weChatAppId: String?,
        @SerializedName("WeChatAppSecret") val weChatAppSecret: String?,
        @SerializedName("QqAppId") val qqAppId: String?,
        @SerializedName("QqAppSecret") val qqAppSecret: String?,
        @SerializedName("GoldToRmb") val goldToRmb: Int
    )

    /**
     * sortIndex and isVisible arrive raw from the wire, so any sorting or hiding of menuSetting
     * entries is left to whoever reads them.
     */
    data class MenuSetting(
        @SerializedName("Id") val id: Int,
        @SerializedName("IdName") val idName: String?,
        @SerializedName("MenuName") val menuName: String?,
        @SerializedName("SortIndex") val sortIndex: Int,
        @SerializedName("AppId") val appId: Int,
        @SerializedName("IsVisible") val isVisible: Boolean
    )

    /**
     * togetherAdWeight arrives as a string rather than a number, so callers must parse it
     * themselves. The four flags are primitive booleans.
     */
    data class EntryControlItemSetting(
        @SerializedName("QQ") val qq: String?,
        @SerializedName("TogetherAdWeight") val togetherAdWeight: String?,
        @SerializedName("MaskAd") val maskAd: Boolean,
        @SerializedName("AppMarketCommentEnable") val appMarketCommentEnable: Boolean,
        @SerializedName("TheWallStrict") val theWallStrict: Boolean,
        @SerializedName("CloseFastEarn") val closeFastEarn: Boolean
    )

    /**
     * Two primitive payout-channel switches. When a key is missing and Gson skips the constructor,
     * the field keeps the JVM default, false.
     */
    data class CashWithdrawalItemSetting(
        @SerializedName("AliPay") val aliPay: Boolean,
        @SerializedName("WechatPay") val wechatPay: Boolean
    )
}
