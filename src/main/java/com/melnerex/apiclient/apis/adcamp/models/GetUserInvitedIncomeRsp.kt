/*
 * Carries one Double income amount, read from the IncomeAmount wire key.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class GetUserInvitedIncomeRsp(
    val IncomeAmount: Double
)
