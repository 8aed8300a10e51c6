/*
 * Holds a flag, two counts and an amount, read from JSON keys named exactly like these properties.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class UserTimeActivityInfoRsp(val IsShow: Boolean, val TaskCount: Int, val TotalCount: Int, val PendingAmount: Double,)
