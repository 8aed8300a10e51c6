/*
 * Gson-mapped notice of a finished task, read through camelCase properties bound to PascalCase
 * wire keys.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName

/**
 * Only TaskName and CreateTime are nullable; CreateTime stays an unparsed string.
 */
data class CompletedTaskNotice(
    @SerializedName("AppId") val appId: Long,
    @SerializedName("UserId") val userId: Long,
    @SerializedName("UserGetPrice") val userGetPrice: Double,
    @SerializedName("FromPlatform") val fromPlatform: Int,
    @SerializedName("TaskName") val taskName: String?,
    @SerializedName("CreateTime") val createTime: String?
)
