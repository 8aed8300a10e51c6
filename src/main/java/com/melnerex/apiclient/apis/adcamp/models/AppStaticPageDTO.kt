/*
 * A static page entry: a PageKey, plus a page name and a data address that may both be null.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName

data class AppStaticPageDTO(
    @SerializedName("PageKey") val pageKey: String,
    @SerializedName("PageName") val pageName: String?,
    @SerializedName("DataUrl") val dataUrl: String?
)
