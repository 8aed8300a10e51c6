/*
 * Pairs an invitation count as Int with an amount as Double.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class InvitationAccountDTO(
    val InvitationNumber: Int,
    val InvitationAmount: Double
)
