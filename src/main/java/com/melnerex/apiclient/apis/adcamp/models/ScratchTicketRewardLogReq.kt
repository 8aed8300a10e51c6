/*
 * Paging request for scratchTicketRewardLog, with PageIndex declared before PageSize.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class ScratchTicketRewardLogReq(
    val PageIndex: Int,
    val PageSize: Int
)
