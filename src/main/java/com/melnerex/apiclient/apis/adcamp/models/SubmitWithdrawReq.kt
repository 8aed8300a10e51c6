/*
 * Withdraw request that pairs a Double Price with a ThirdPaymentChannel enum value.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.melnerex.apiclient.apis.adcamp.enums.ThirdPaymentChannel

data class SubmitWithdrawReq(
    val Price: Double,
    val PaymentChannel: ThirdPaymentChannel
)
