/*
 * Login request of four non-null strings, shared by two AccountApi lookups.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class WechatGetUserBaseInfoReq(
    val AccessToken: String,
    val OpenId: String,
    val UnionId: String,
    val NickName: String
)
