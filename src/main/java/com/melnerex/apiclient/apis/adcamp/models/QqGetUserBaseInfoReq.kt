/*
 * Four string keys, OpenId, AccessToken, UnionId and NickName, all non-null in Kotlin.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class QqGetUserBaseInfoReq(
    val OpenId: String,
    val AccessToken: String,
    val UnionId: String,
    val NickName: String
)
