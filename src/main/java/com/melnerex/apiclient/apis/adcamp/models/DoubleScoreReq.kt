/*
 * Request body with one Int Score, so fractional scores cannot be sent.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class DoubleScoreReq(
    val Score: Int
)
