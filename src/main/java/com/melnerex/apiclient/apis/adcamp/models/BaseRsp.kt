package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName

/**
 * Response envelope of the adcamp API. The wire keys are PascalCase.
 */
class BaseRsp<out T>(
    @SerializedName("Code") val code: Int,
    @SerializedName("Msg") val msg: String,
    success: Boolean,
    @SerializedName("BusMsg") val busMsg: String,
    @SerializedName("RequestId") val requestId: String,
    data: T?
) {
    @SerializedName("IsSuccess")
    val isSuccess: Boolean = success

    @SerializedName("BusParam")
    val busParam: T? = data
}
