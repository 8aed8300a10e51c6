package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName

/**
 * Page of the feedback list: the caller passes the page size as TopicId and the page index as Index.
 */
data class FeelBackListReq(
    @SerializedName("PageSize") val TopicId: Int,
    @SerializedName("PageIndex") val Index: Int
)
