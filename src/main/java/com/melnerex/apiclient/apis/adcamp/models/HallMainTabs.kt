/*
 * One tab entry: an Int id plus nullable title and button-name strings from capitalized keys.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName

data class HallMainTabs(
    @SerializedName("Id") val id: Int,
    @SerializedName("Title") val title: String?,
    @SerializedName("BtnName") val btnName: String?
)
