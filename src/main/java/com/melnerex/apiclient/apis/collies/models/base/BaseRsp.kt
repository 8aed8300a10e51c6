package com.melnerex.apiclient.apis.collies.models.base

/**
 * Response envelope of the collies API.
 */
data class BaseRsp<T>(
    val code: String,
    val msg: String,
    val isSuccess: Boolean,
    val busParam: T?
)
