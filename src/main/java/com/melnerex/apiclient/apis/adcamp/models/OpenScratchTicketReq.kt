/*
 * Opens a ticket by CouponId and TaskId, with a string FormId.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class OpenScratchTicketReq(
    val CouponId: Int,
    val TaskId: Int,
    val FormId: String
)
