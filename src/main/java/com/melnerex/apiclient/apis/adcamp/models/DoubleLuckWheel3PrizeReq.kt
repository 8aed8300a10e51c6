/*
 * Request body with a single non-null Long Key, wrapped so it serializes as an object.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class DoubleLuckWheel3PrizeReq(
    val Key: Long
)
