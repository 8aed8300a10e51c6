package com.melnerex.apiclient.apis.adcamp.models

/**
 * The text fields may be null and need checks; the price and platform fields cannot be null.
 */
data class GetUserTaskListRsp(
    val TaskId: String?,
    val UserGetPrice: Double,
    val FromPlatform: Int,
    val TaskName: String?,
    val TaskOrderId: String?,
    val CreateTime: String?
)
