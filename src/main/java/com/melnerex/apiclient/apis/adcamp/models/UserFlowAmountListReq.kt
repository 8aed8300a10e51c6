/*
 * Paging request that declares PageSize before PageIndex, so positional construction must follow
 * that order.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class UserFlowAmountListReq(
    val PageSize: Int,
    val PageIndex: Int
)
