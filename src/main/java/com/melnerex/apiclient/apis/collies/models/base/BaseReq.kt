package com.melnerex.apiclient.apis.collies.models.base

/**
 * Request envelope of the collies API; busParam carries the payload.
 */
data class BaseReq<T>(
    val key: String,
    val channel: String?,
    val versionCode: Int,
    val umid: String,
    val osVersion: String,
    val model: String,
    val time: String,
    val authToken: String,
    var busParam: T?
)
