/*
 * A request with one key; the property name InvitationCode is used as that key.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class BindInvitationCodeReq(
    val InvitationCode: String
)
