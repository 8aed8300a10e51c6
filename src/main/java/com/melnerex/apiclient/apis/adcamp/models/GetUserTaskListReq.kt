/*
 * Paging request; PageIndex goes out under the wire key PageNum, not PageIndex.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName

data class GetUserTaskListReq(
    val PageSize: Int,
    @SerializedName("PageNum") val PageIndex: Int
)
