package com.melnerex.apiclient.apis.news.models

/**
 * Paged response envelope of the news API.
 */
data class BasePageRsp<T>(
    val Code: Int,
    val Msg: String,
    val IsSuccess: Boolean,
    val Rows: List<T>?,
    val Total: Int,
    val HasNext: Boolean
)
