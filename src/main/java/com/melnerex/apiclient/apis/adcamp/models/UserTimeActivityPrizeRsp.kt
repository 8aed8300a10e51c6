/*
 * Holds a Boolean flag and an optional Reason, which stays null when the JSON has no such key.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class UserTimeActivityPrizeRsp(val IsPrize: Boolean, val Reason: String?,)
