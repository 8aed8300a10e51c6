package com.melnerex.apiclient.apis.adcamp.models

/**
 * Modules1 to Modules4 each pair with the Height Int that follows them. InvitationShare is
 * non-null but may be empty.
 */
data class InvitationBaseDTO(
    val Title: String?,
    val Content: String?,
    val QRCodeUrl: String?,
    val Remark: String?,
    val Modules1: String?,
    val Modules1Height: Int,
    val Modules2: String?,
    val Modules2Height: Int,
    val Modules3: String?,
    val Modules3Height: Int,
    val Modules4: String?,
    val Modules4Height: Int,
    val InvitationShare:List<InvitationShareDTO>,
)
