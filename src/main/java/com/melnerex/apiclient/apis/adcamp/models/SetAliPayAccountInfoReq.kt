/*
 * Request body of two non-null strings, sent under the key names given in SerializedName.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName

data class SetAliPayAccountInfoReq(
    @SerializedName("AliPayRealName") val aliPayRealName: String,
    @SerializedName("AliPayAccount") val aliPayAccount: String
)
