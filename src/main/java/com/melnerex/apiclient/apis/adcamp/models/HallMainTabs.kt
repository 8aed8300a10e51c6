package com.melnerex.apiclient.apis.adcamp.models

/**
 * Id is always present; Title and BtnName may be null.
 */
data class HallMainTabs(
    val Id: Int,
    val Title: String?,
    val BtnName: String?
)
