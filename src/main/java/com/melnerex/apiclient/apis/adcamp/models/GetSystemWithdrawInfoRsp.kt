/*
 * Wraps the payout options in a mutable list under the key List.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class GetSystemWithdrawInfoRsp(
    val List: MutableList<GetSystemWithdrawInfoItem>
)
