/*
 * An ad title and an ad address, both of which may be null.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName

data class GetH5AdRsp(
    @SerializedName("AdTitle") val adTitle: String?,
    @SerializedName("AdUrl") val adUrl: String?
)
