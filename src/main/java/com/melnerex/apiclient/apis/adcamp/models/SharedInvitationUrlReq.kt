/*
 * Request body whose only field, SharedChannel, is a non-null Boolean.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class SharedInvitationUrlReq(
    val SharedChannel: Boolean
)
