package com.melnerex.apiclient.apis.adcamp.models

/**
 * Paging values; nothing here checks their range, so zero or negative values pass through
 * unchanged.
 */
data class GetUserTaskListReq(
    val PageSize: Int,
    val PageNum: Int
)
