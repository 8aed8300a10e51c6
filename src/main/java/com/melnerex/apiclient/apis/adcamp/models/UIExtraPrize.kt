/*
 * Prize entry with a cumulative count and a received flag; all fields are non-null.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class UIExtraPrize(
    val Id: Long,

    val CumulativeCount: Int,

    val IsReceived: Boolean
)
