/*
 * Request body with a single nullable String Id, so the Id may be sent empty.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class DoubleChineseOnlineRewardReq(
    val Id: String?
)
