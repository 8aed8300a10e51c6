/*
 * One scratch-ticket entry that Gson builds from capitalized keys. Only Title and ImgSrc may be
 * null; the count and the flag cannot be.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName

data class ScratchTicketItemRsp(
    @SerializedName("Id") val id: Long,
    @SerializedName("Title") val title: String?,
    @SerializedName("ImgSrc") val imgSrc: String?,
    @SerializedName("RemainingTimes") val remainingTimes: Int,
    @SerializedName("IsPlayIncentiveVideo") val isPlayIncentiveVideo: Boolean
)
