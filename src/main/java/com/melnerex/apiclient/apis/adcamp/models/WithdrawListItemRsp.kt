/*
 * One withdraw record read by Gson. ThirdChannel and CashState go straight into the
 * ThirdPaymentChannel and WithdrawState enums, so their JSON values must match how those enums
 * deserialize.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName
import com.melnerex.apiclient.apis.adcamp.enums.ThirdPaymentChannel
import com.melnerex.apiclient.apis.adcamp.enums.WithdrawState

data class WithdrawListItemRsp(
    @SerializedName("Id") val id: Long,
    @SerializedName("CreateTime") val createTime: String?,
    @SerializedName("Amount") val amount: Double,
    @SerializedName("ThirdChannel") val thirdChannel: ThirdPaymentChannel,
    @SerializedName("CashState") val cashState: WithdrawState
)
