/*
 * Carries four Double earning amounts; property names are also the wire keys.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class GetTodayUserEarnMoneyRsp(
    val UserEarn: Double,
    val GameEarn: Double,
    val InvitationEarn: Double,
    val ReadEarn: Double
)
