/*
 * Describes one task record mapped from capitalized wire keys; price and platform are primitives,
 * while the id, name, order id and creation time are nullable strings.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName

data class GetUserTaskListRsp(
    @SerializedName("TaskId") val taskId: String?,
    @SerializedName("UserGetPrice") val userGetPrice: Double,
    @SerializedName("FromPlatform") val fromPlatform: Int,
    @SerializedName("TaskName") val taskName: String?,
    @SerializedName("TaskOrderId") val taskOrderId: String?,
    @SerializedName("CreateTime") val createTime: String?
)
