/*
 * Asks for a set Count of messages of one MessageClassification.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.melnerex.apiclient.apis.adcamp.enums.MessageClassification

data class QuickGetMessageReq(
    val Count: Int,
    val MessageClassification: MessageClassification
)
