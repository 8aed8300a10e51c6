/*
 * A paged message query. PageSize comes before PageIndex, and the keys match the property names.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.melnerex.apiclient.apis.adcamp.enums.MessageClassification

data class GetMessageReq(
    val PageSize: Int,
    val PageIndex: Int,
    val MessageClassification: MessageClassification
)
