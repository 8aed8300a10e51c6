package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName

/**
 * Paged response envelope of the adcamp API.
 */
class BasePageRsp<T>(
    @SerializedName("Code") val code: Int,
    @SerializedName("Msg") val msg: String,
    @SerializedName("IsSuccess") val isSuccess: Boolean,
    @SerializedName("Rows") val rows: List<T>?,
    @SerializedName("Total") val total: Int,
    @SerializedName("HasNext") val hasNext: Boolean
)
