/*
 * A single Int, WithdrawCardNum, serialized under that same name.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class LuckyWheel2UserInfo(
    val WithdrawCardNum: Int
)
