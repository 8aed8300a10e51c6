/*
 * A paged log query, sent as PageIndex followed by PageSize.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class LuckyWheel2LogReq(
    val PageIndex: Int,
    val PageSize: Int
)
