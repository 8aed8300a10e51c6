/*
 * Withdraw result holding a Long Id and a nullable arrival-time string.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class WithdrawApplyRsp(
    val Id: Long,
    val EstimatedArrivalTime: String?
)
