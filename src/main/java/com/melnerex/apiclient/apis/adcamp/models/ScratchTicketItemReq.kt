/*
 * Paging request holding PageIndex, then PageSize; getScratchTicketList sends it.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class ScratchTicketItemReq(
    val PageIndex: Int,
    val PageSize: Int
)
