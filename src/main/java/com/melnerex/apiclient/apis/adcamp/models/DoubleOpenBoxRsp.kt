/*
 * Response body holding a single Int Coin amount, with no other fields mapped.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class DoubleOpenBoxRsp(
    val Coin: Int
)
