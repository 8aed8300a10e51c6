/*
 * A message row. haveRead is a nullable Boolean, so a missing value stays null instead of reading
 * as false.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName

data class MessageDTO(
    @SerializedName("HaveRead") val haveRead: Boolean?,
    @SerializedName("MessageContent") val messageContent: String?,
    @SerializedName("ReceiveTime") val receiveTime: String?
)
