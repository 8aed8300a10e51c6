/*
 * Paging request; PageSize is declared before PageIndex, so positional arguments must follow that
 * order.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class WithdrawListReq(
    val PageSize: Int,
    val PageIndex: Int
)
