/*
 * Request body with a registration flag and an optional custom account name and password.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class CustomUserInfoReq(
    val IsRegisterUserInfo: Boolean,
    val CustomAccountName: String?,
    val CustomAccountPsw: String?
)
