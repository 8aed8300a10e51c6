/*
 * Payout account settings read by Gson; all four strings are nullable, so any of them may come
 * back absent.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName

data class UserWithdrawSettingRsp(
    @SerializedName("WeChatRealName") val weChatRealName: String?,
    @SerializedName("WeChatAccount") val weChatAccount: String?,
    @SerializedName("AliPayRealName") val aliPayRealName: String?,
    @SerializedName("AliPayAccount") val aliPayAccount: String?
)
