/*
 * Request model with a single Int, Limit; no bounds are checked here.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class TodayCardReq(
    val Limit: Int
)
