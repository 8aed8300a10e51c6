/*
 * Share content: an optional link, title, text and image, a list of channel strings, an Int
 * location, and the InvitationShareTemplate that chooses the layout.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName
import com.melnerex.apiclient.apis.adcamp.enums.InvitationShareTemplate

data class InvitationShareDTO(
    @SerializedName("LinkUrl") val linkUrl: String?,
    @SerializedName("Title") val title: String?,
    @SerializedName("Content") val content: String?,
    @SerializedName("ShareImg1") val shareImg1: String?,
    @SerializedName("ShareMultipleChannel") val shareMultipleChannel: List<String>,
    @SerializedName("ShareLocation") val shareLocation: Int,
    @SerializedName("ShareTemplate") val shareTemplate: InvitationShareTemplate
)
