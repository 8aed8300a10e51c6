package com.melnerex.apiclient.apis.news.models

/**
 * Response envelope of the news API; BusParam is null when the call failed.
 */
data class BaseRsp<out T>(
    val Code: Int,
    val Msg: String,
    val IsSuccess: Boolean,
    val BusMsg: String,
    val RequestId: String,
    val BusParam: T?
)
