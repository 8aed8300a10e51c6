/*
 * Request body with a single non-null Long Id, wrapped so it serializes as an object.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class FeelBackDetailReq(
    val Id: Long
)
