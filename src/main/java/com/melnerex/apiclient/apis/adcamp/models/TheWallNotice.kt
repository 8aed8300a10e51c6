/*
 * One notice that Gson builds from capitalized keys. Its text fields may be null. ThirdChannel
 * stays a raw Int here, whereas WithdrawListItemRsp maps the same key to ThirdPaymentChannel.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName

data class TheWallNotice(
    @SerializedName("NickName") val nickName: String?,
    @SerializedName("TaskName") val taskName: String?,
    @SerializedName("UserHead") val userHead: String?,
    @SerializedName("UserGetPrice") val userGetPrice: Double,
    @SerializedName("ThirdChannel") val thirdChannel: Int,
    @SerializedName("Type") val type: Int
)
