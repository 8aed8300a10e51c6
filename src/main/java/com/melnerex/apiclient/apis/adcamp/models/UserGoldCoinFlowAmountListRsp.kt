/*
 * One gold-coin flow entry; its OnPrice is an Int, unlike the Double in UserFlowAmountListRsp.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName

data class UserGoldCoinFlowAmountListRsp(
    @SerializedName("Reason") val reason: String?,
    @SerializedName("AddTime") val addTime: String?,
    @SerializedName("OnPrice") val onPrice: Int
)
