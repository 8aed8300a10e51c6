/*
 * Request body of two non-null strings: a real name and an account.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class SetWeChatAccountInfoReq(
    val WechatRealName: String,
    val WechatAccount: String
)
