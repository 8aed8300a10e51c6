/*
 * Picks a ticket by its integer Id, sent under the key Id.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class ForeknowScratchTicketResultReq(
    val Id: Int
)
