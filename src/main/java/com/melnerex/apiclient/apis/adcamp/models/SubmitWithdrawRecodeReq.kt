/*
 * Withdraw request whose Price is a Long, unlike the Double in SubmitWithdrawReq.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.melnerex.apiclient.apis.adcamp.enums.ThirdPaymentChannel

data class SubmitWithdrawRecodeReq(
    val Price: Long,
    val PaymentChannel: ThirdPaymentChannel
)
