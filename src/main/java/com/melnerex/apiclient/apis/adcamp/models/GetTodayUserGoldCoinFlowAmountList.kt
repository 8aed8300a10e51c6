/*
 * Carries a list of flow-type strings; FlowTypes is also the wire key.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class GetTodayUserGoldCoinFlowAmountList(
    val FlowTypes: MutableList<String>
)
