/*
 * Paging request for gold-coin flow pages, with PageSize declared before PageIndex.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class UserGoldCoinFlowAmountListReq(
    val PageSize: Int,
    val PageIndex: Int
)
