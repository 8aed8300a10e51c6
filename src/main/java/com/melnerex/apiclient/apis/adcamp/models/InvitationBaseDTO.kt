/*
 * Gson-mapped record for invitation content: text fields, four module strings each with an integer
 * height, and a list of share entries.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName gives the capitalized JSON key for its camelCase property; only the heights
 * and share list are non-nullable.
 */
data class InvitationBaseDTO(
    @SerializedName("Title") val title: String?,
    @SerializedName("Content") val content: String?,
    @SerializedName("QRCodeUrl") val qrCodeUrl: String?,
    @SerializedName("Remark") val remark: String?,
    @SerializedName("Modules1") val modules1: String?,
    @SerializedName("Modules1Height") val modules1Height: Int,
    @SerializedName("Modules2") val modules2: String?,
    @SerializedName("Modules2Height") val modules2Height: Int,
    @SerializedName("Modules3") val modules3: String?,
    @SerializedName("Modules3Height") val modules3Height: Int,
    @SerializedName("Modules4") val modules4: String?,
    @SerializedName("Modules4Height") val modules4Height: Int,
    @SerializedName("InvitationShare") val invitationShare:List<InvitationShareDTO>,
)
