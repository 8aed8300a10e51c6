package com.melnerex.apiclient.apis.adcamp.models

/**
 * TaskName and CreateTime may be null; CreateTime is kept as a string, not a parsed time.
 */
data class CompletedTaskNotice(
    val AppId: Long,
    val UserId: Long,
    val UserGetPrice: Double,
    val FromPlatform: Int,
    val TaskName: String?,
    val CreateTime: String?
)
